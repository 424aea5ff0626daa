/*
 * Runs the availability tutorial as a fixed chain of steps, where each step starts the next only
 * from a callback it hands out. Step one passes displayStepTwo to displayHomeScreen, and step two
 * opens a submenu dialog whose first item moves the flow on. Steps three and five show an image
 * with no click action, then use a one-shot Timer to post the next step to the UI thread 400 ms
 * later. Steps four and six wait for a tap inside a TutorialHitArea, and step seven ends by
 * calling nextTutorial.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.os.Bundle
import android.view.View
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.SubMenuDialogFragment
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * Holds no fields of its own, so how far the user has got is known only from which callback is
 * pending.
 */
class AvailabilityTutorialFragment : TutorialFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at step one every time the view is created, so a recreated view restarts the
        // tutorial from the beginning.
        displayStepOne()
    }

    private fun displayStepOne() {
        val placeholderRef = R.id.placeholderHomeButtonAvailability
        displayHomeScreen(placeholderRef, "Availability", ::displayStepTwo)
    }

    private fun displayStepTwo() {
        val subMenuDialog = SubMenuDialogFragment().apply {
            // Picking this item shows the step three image at once; the timer then brings in step
            // four 400 ms later.
            addItem("My Availability") {
                displayStepThree()
                val timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Cancelling inside run makes the Timer fire only once and lets its
                            // background thread finish.
                            timer.cancel()
                            if (this@AvailabilityTutorialFragment.isDetached) return
                            // TimerTask.run executes on the Timer's own thread, so the view change
                            // is posted with runOnUiThread; if activity is null, the step is
                            // skipped.
                            this@AvailabilityTutorialFragment.activity?.runOnUiThread(::displayStepFour)
                        }
                    },
                    400L
                )
            }
            addItem("Permanent Availability", false, null)
        }
        subMenuDialog.show(requireFragmentManager(), "submenu")
    }

    private fun displayStepThree() {
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_availability_andr_1,
            textResId = R.string.tutorial_empty_text
        ) { /* No onClick action */ }
    }

    internal fun displayStepFour() {
        val hitArea = TutorialHitArea(
            left = 65.0f,
            top = 36.0f,
            width = 20.0f,
            height = 12.0f
        )
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_availability_andr_2,
            textResId = R.string.tutorial_availability_image_2,
            hitArea = hitArea,
            onClick = ::displayStepFive
        )
    }

    private fun displayStepFive() {
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_availability_andr_3,
            textResId = R.string.tutorial_availability_image_3
        ) { /* No onClick action */ }
        // Same timed hand-off as in step two: the image stays for 400 ms before step six is posted
        // to the UI thread.
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    if (isDetached) return
                    activity?.runOnUiThread(::displayStepSix)
                }
            },
            400L
        )
    }

    internal fun displayStepSix() {
        val hitArea = TutorialHitArea(
            left = 0.0f,
            top = 85.0f,
            width = 100.0f,
            height = 12.0f
        )
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_availability_andr_4,
            textResId = R.string.tutorial_availability_image_4,
            hitArea = hitArea,
            onClick = ::displayStepSeven
        )
    }

    private fun displayStepSeven() {
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_availability_andr_5,
            textResId = R.string.tutorial_continue
        ) { nextTutorial() }
    }

    companion object {
        /**
         * Lets Java callers write AvailabilityTutorialFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = AvailabilityTutorialFragment()
    }
}
