/*
 * Walks the user through viewing a payslip as a chain of steps, each started from the callback of
 * the step before it. The chain runs from a mock home-screen Payroll button, to a submenu dialog,
 * to two images, and ends with a bundled PDF rendered in place. Choosing "View Payslips" shows the
 * first image, then after 400 ms on a Timer thread posts step four back to the UI thread. Step
 * five fills the content view with the PDF, a loading label and a hidden Continue button. It shows
 * the button and the explanation once the PDF renders, and Continue calls nextTutorial.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.SubMenuDialogFragment
import com.github.barteksc.pdfviewer.PDFView
import java.util.Timer
import java.util.TimerTask

class ViewPayslipTutorialFragment : TutorialFragment() {

    companion object {
        @JvmStatic
        fun newInstance():
                ViewPayslipTutorialFragment {
            return ViewPayslipTutorialFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayStepOne()
    }

    private fun displayStepOne() {
        displayHomeScreen(R.id.placeholderHomeButtonPayroll, "Payroll") {
            displayStepTwo()
        }
    }

    private fun displayStepTwo() {
        // Only "View Payslips" is given an action; the other three items are added without one.
        val deeperItems = SubMenuDialogFragment()
        deeperItems.addItem("Timesheets")
        // Inside the anonymous TimerTask, "this" refers to the task, so the fragment is captured
        // here.
        val tutorial = this

        deeperItems.addItem("View Payslips") {
            displayStepThree()
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling the Timer on its first run lets its background thread end after
                    // this single task.
                    timer.cancel()
                    if (!tutorial.isDetached) {
                        // TimerTask.run executes on the Timer's thread, and views must be changed
                        // on the main thread, so step four is posted there.
                        tutorial.activity?.runOnUiThread {
                            tutorial.displayStepFour()
                        }
                    }
                }
            }, 400)
        }

        deeperItems.addItem("Super Payments")
        deeperItems.addItem("Useful Info")
        deeperItems.show(requireFragmentManager(), "submenu")
    }

    private fun displayStepThree() {
        // The empty callback leaves this image without an action; step four replaces it when the
        // timer fires.
        replaceContentWithImage(R.drawable.tutorial_payslip_1, R.string.tutorial_empty_text) {
        }
    }

    fun displayStepFour() {
        replaceContentWithImage(
            R.drawable.tutorial_payslip_2_notext,
            R.string.tutorial_payroll_image_2,
            TutorialHitArea(5f, 35f, 12f, 8f),
            onClick = {
                displayStepFive()
            }
        )
    }

    private fun displayStepFive() {
        // Clears the previous image before the PDF, the label and the button are stacked in the
        // same frame.
        contentView.removeAllViews()
        val pdfView = PDFView(context, null)
        pdfView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val context = requireContext()

        val transparentView = inflateTutorialTextView(context)
        transparentView.setBackgroundColor(resources.getColor(R.color.transparent_background_grey))
        val transParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        transParams.gravity = Gravity.CENTER
        transparentView.layoutParams = transParams
        transparentView.text = getString(R.string.tutorial_loading)

        // The secondary button style is applied through the themed context wrapper rather than a
        // style attribute.
        val btnContinue = Button(ContextThemeWrapper(context, R.style.AppTheme_ButtonStyle_Secondary), null, 0)
        btnContinue.text = "Continue"
        // Stays hidden until the PDF has rendered, so the user cannot move on while the loading
        // text is shown.
        btnContinue.visibility = View.GONE
        val bTParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        bTParams.gravity = Gravity.BOTTOM
        btnContinue.layoutParams = bTParams
        btnContinue.setOnClickListener {
            nextTutorial()
        }


        contentView.addView(pdfView)
        contentView.addView(transparentView)
        contentView.addView(btnContinue)

        // The render callback swaps the loading text for the payslip explanation and shows
        // Continue. Swiping is turned off so the page stays where the text describes it.
        pdfView.fromAsset("dummy_payslip.pdf")
            .onRender { _ ->
                transparentView.text = getString(R.string.tutorial_payslip_text)
                btnContinue.visibility = View.VISIBLE
            }
            .enableDoubletap(true)
            .enableAntialiasing(true)
            .enableAnnotationRendering(false)
            // Disable PDF Swipe
            .enableSwipe(false)
            .load()
    }


}
