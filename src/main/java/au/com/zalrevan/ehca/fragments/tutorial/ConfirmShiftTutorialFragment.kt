/*
 * Runs the shift confirmation tutorial. Step one builds a live notification view, animates it in,
 * then adds two fading caption views below it, and tapping the notification starts step two.
 * Because every placement depends on measured sizes, step one nests three one-shot global layout
 * listeners, on the content view, the notification and the first caption, and each adds the next
 * view only after the previous one is laid out. Steps two to six then swap in images through
 * replaceContentWithImage. These alternate between timed steps, where a Timer posts the next step
 * to the UI thread after 400 ms, and tap steps gated by a TutorialHitArea. The last step calls
 * nextTutorial.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.text.bold
import au.com.zalrevan.ehca.R
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * Holds no fields of its own, so progress is known only from which listener or callback is
 * pending.
 */
class ConfirmShiftTutorialFragment : TutorialFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayStepOne()
    }

    /*
     	We display the notification view & animate it from scale 0.3 to 1, then move it down to the skip button's height
     	Once it is laid out we add the tutorial texts below it
     	Clicking the notification moves on to the next step
     */
    private fun displayStepOne() {
        // Captured in a local so that the nested listeners all refer to the same view.
        val contentView = contentView

        // Wait for the content view to be laid out before adding the notification
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it one-shot; otherwise each later layout
                    // pass would add another notification.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The fragment may already be detached when layout happens, and requireContext
                    // below would then throw.
                    if (activity == null) return
                    val notifView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.tutorial_notification_view, contentView, false)
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    // With centre gravity in a FrameLayout, a negative top margin raises the view
                    // by that many pixels. For example, a 120 px skip button lifts the
                    // notification 120 px above centre.
                    layoutParams.topMargin = -binding.skipButton.height
                    notifView.layoutParams = layoutParams
                    // The notification starts at 30% size; the scale animators below grow it from
                    // here.
                    notifView.scaleY = 0.3f
                    notifView.scaleX = 0.3f

                    notifView.setOnClickListener { displayStepTwo() }

                    (contentView as ViewGroup).addView(notifView)

                    val animatorSet = AnimatorSet()

                    val alphaAnim =
                        ObjectAnimator.ofFloat(notifView, "alpha", 0f, 1f)
                    // With a single value, ofFloat animates from the property's current value, so
                    // the scale runs from 0.3 to 1.
                    val scaleXAnim =
                        ObjectAnimator.ofFloat(notifView, "scaleX", 1f)
                    val scaleYAnim =
                        ObjectAnimator.ofFloat(notifView, "scaleY", 1f)
                    // Animates the absolute y within the parent, so the notification's top ends up
                    // the skip button's height below the parent's top.
                    val bringDownAnim = ObjectAnimator.ofFloat(
                        notifView,
                        "y",
                        binding.skipButton.height.toFloat()
                    )

                    // Waits for the notification's own layout pass before adding the captions
                    // below it.
                    notifView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                notifView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val context = notifView.context
                                val textView = inflateTutorialTextView(context)
                                val textLayoutParams = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                                textLayoutParams.gravity = Gravity.CENTER
                                // A margin in pixels, so the centred caption sits 40 px above the
                                // centre line.
                                textLayoutParams.topMargin = -40
                                textView.layoutParams = textLayoutParams
                                val text = SpannableStringBuilder()
                                    .append("You have been ")
                                    .bold { append("allocated a shift") }
                                textView.text = text
                                // Kept invisible until the delayed fade-in below runs.
                                textView.alpha = 0f
                                contentView.addView(textView)
                                textView.viewTreeObserver.addOnGlobalLayoutListener(
                                    object : ViewTreeObserver.OnGlobalLayoutListener {
                                        override fun onGlobalLayout() {
                                            textView.viewTreeObserver.removeOnGlobalLayoutListener(
                                                this
                                            )
                                            val ctx = textView.context
                                            val textView2 = inflateTutorialTextView(ctx)
                                            val params = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                            )
                                            // Places the second caption 50 px below the bottom of
                                            // the first. For example, a first caption at y 800
                                            // with a height of 100 gives a top margin of 950. No
                                            // gravity is set, so FrameLayout places it from the
                                            // top.
                                            params.topMargin = textView.y.toInt() + textView.height + 50
                                            textView2.layoutParams = params
                                            val text2 = SpannableStringBuilder()
                                                .append("Tap on the notification above to ")
                                                .bold { append("confirm") }
                                            textView2.text = text2
                                            textView2.alpha = 0f
                                            contentView.addView(textView2)

                                            // The first caption fades in 1000 ms after this point
                                            // and takes 600 ms; only when it finishes does the
                                            // second caption fade in, with the default duration.
                                            textView.animate()
                                                .alpha(1f)
                                                .setStartDelay(1000)
                                                .setDuration(600)
                                                .withEndAction {
                                                    textView2.animate().alpha(1f)
                                                }
                                        }
                                    }
                                )
                            }
                        }
                    )

                    animatorSet.apply {
                        // Setting duration on the AnimatorSet applies 600 ms to every child. The
                        // fade and both scales therefore run together for 600 ms, and the move
                        // down runs for another 600 ms after them.
                        duration = 600
                        play(alphaAnim)
                            .with(scaleXAnim)
                            .with(scaleYAnim)
                            .before(bringDownAnim)
                        start()
                    }
                }
            }
        )
    }

    private fun displayStepTwo() {
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_assigned_shift_2,
            textResId = R.string.tutorial_empty_text
        ) { /* No onClick action */ }
        // Shows the image for 400 ms, then posts step three to the UI thread; the timer cancels
        // itself after its single run.
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    if (isDetached) return
                    activity?.runOnUiThread(::displayStepThree)
                }
            },
            400L
        )
    }

    private fun displayStepThree() {

        // The values are passed as given to TutorialHitArea; only a tap inside that area moves on
        // to step four.
        val hitArea = TutorialHitArea(
            left = 2.0f,
            top = 45.0f,
            width = 18.0f,
            height = 10.0f
        )
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_assigned_shift_3_notext,
            textResId = R.string.tutorial_shift_image_3,
            hitArea = hitArea,
            onClick = ::displayStepFour
        )
    }

    private fun displayStepFour() {
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_assigned_shift_4,
            textResId = R.string.tutorial_empty_text
        ) { /* No onClick action */ }
        // Same timed hand-off: step five appears 400 ms after this image.
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    if (isDetached) return
                    activity?.runOnUiThread(::displayStepFive)
                }
            },
            400L
        )
    }

    private fun displayStepFive() {

        // Spans width 100 from left 0, so the tappable band is as wide as the whole
        // TutorialHitArea coordinate range.
        val hitArea = TutorialHitArea(
            left = 0.0f,
            top = 56.0f,
            width = 100.0f,
            height = 10.0f
        )
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_assigned_shift_5_notext,
            textResId = R.string.tutorial_shift_image_5,
            hitArea = hitArea,
            onClick = ::displayStepSix
        )
    }

    private fun displayStepSix() {
        // Final step: the click handler leaves this tutorial through nextTutorial.
        replaceContentWithImage(
            drawableId = R.drawable.tutorial_assigned_shift_6_notext,
            textResId = R.string.tutorial_continue
        ) { nextTutorial() }
    }

    companion object {
        /**
         * Lets Java callers write ConfirmShiftTutorialFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): ConfirmShiftTutorialFragment {
            return ConfirmShiftTutorialFragment()
        }
    }
}
