/*
 * Runs a scripted walkthrough of submitting a timesheet, built from mock screens inside a tutorial
 * fragment. onViewCreated starts step one. Each step then installs a click handler that calls the
 * next step, so the steps can only run in order: a Payroll home button, a submenu, a one-row
 * timesheet list, a second submenu, and a review screen whose Confirm button calls nextTutorial.
 * Steps three and five clear contentView, inflate real app layouts into binding.content, and
 * overlay a fading instruction with one word in bold. getTimesheet builds a fresh sample for each
 * screen that needs one, so the list and the review screen get separate objects with the same
 * values.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.fragments.SubMenuDialogFragment
import au.com.zalrevan.ehca.views.ConfigurableTimesheetView
import au.com.zalrevan.ehca.views.TimesheetListCell
import com.FensaLio.WebServices.Service1.Location
import com.FensaLio.WebServices.Service1.Timesheet
import com.FensaLio.WebServices.Service1.VectorSleepComponent
import com.google.android.material.tabs.TabLayout
import kotlin.math.roundToInt

class SubmitTimesheetTutorialFragment : TutorialFragment() {

    /**
     * Backs the tutorial list with exactly one row. getItem and getItemId ignore position, so
     * every lookup returns the given timesheet, and its id is timesheetID (0 for the sample).
     */
    class TimesheetAdapter(val context: Context, val timesheet: Timesheet) : BaseAdapter() {

        override fun getItem(position: Int): Timesheet {
            return timesheet
        }

        override fun getItemId(position: Int): Long {
            return timesheet.timesheetID.toLong()
        }

        override fun getCount(): Int {
            return 1
        }

        /**
         * Builds a new TimesheetListCell on every call and ignores convertView, so the fade
         * restarts whenever the list redraws the row. Insetting the inner layout by
         * tutorial_border_width leaves a band where the border drawable shows around the content.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val timesheet = getItem(position)
            val listCell = TimesheetListCell(context)
            listCell.timesheet = timesheet
            listCell.tag = timesheet

            // The !! asserts that the drawable resolves; a null here throws instead of producing a
            // cell without a border.
            val borderDrawable = AppCompatResources.getDrawable(context, R.drawable.border_background)!!
            val constraintLayout = listCell.findViewById(R.id.contraintLayout) as ConstraintLayout
            val margins = (constraintLayout.layoutParams as ViewGroup.MarginLayoutParams)
            val borderPadding = context.resources.getDimension(R.dimen.tutorial_border_width).roundToInt()
            margins.setMargins(borderPadding, borderPadding, borderPadding, borderPadding)
            constraintLayout.layoutParams = margins

            // Fade from the cell's own background into the highlighted border
            val transitionDrawable = TransitionDrawable(arrayOf(listCell.background.background, borderDrawable))
            listCell.background.background = transitionDrawable
            // Cross-fades from layer 0 to layer 1 over 700 ms.
            transitionDrawable.startTransition(700)

            return listCell
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(): SubmitTimesheetTutorialFragment {
            return SubmitTimesheetTutorialFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayStepOne()
    }

    /**
     * The lambda is the continuation that displayHomeScreen is given for the Payroll placeholder;
     * it moves the tutorial to step two.
     */
    private fun displayStepOne() {
        displayHomeScreen(R.id.placeholderHomeButtonPayroll, "Payroll") {
            displayStepTwo()

        }
    }

    /**
     * Only the Timesheets entry is given a handler, and the other three get null, so Timesheets is
     * the only entry that moves the tutorial on.
     */
    private fun displayStepTwo() {
        val dialog = SubMenuDialogFragment()
        dialog.addItem("Timesheets", true) { displayStepThree() }
        dialog.addItem("View Payslips", false, null)
        dialog.addItem("Super Payments", false, null)
        dialog.addItem("Useful Info", false, null)

        // requireFragmentManager throws if the fragment is no longer attached when the step runs.
        dialog.show(requireFragmentManager(), "submenu")
    }

    private fun displayStepThree() {
        // Clearing first keeps the previous step's views and text from stacking under the new
        // screen. With attachToRoot set to true, inflate returns binding.content, so the lookups
        // below search the whole content area.
        contentView.removeAllViews()
        val inflatedView = layoutInflater.inflate(R.layout.activity_timesheets, binding.content as ViewGroup, true)
        val timesheetActivity = inflatedView.findViewById(R.id.toolbar) as Toolbar
        timesheetActivity.visibility = View.GONE

        val tabLayout = inflatedView.findViewById(R.id.tabSelector) as TabLayout
        // A TabLayout's first child is the strip that holds the tab views. Disabling each one
        // stops the user from switching tabs during the tutorial.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).isEnabled = false
        }
        val listView = inflatedView.findViewById(R.id.timesheetListView) as ListView
        listView.adapter = TimesheetAdapter(requireContext(), getTimesheet())
        // Any click on the list moves on to step four; the adapter only ever has one row.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            displayStepFour()
        }

        val tutorialTextView = requireContext().inflateTutorialTextView()
        tutorialTextView.text = SpannableStringBuilder().apply {
            append("Tap on ")
            // The start index is captured before the word is appended, so the bold span covers
            // just that word. "Tap on " is 7 characters, giving the span 7 to 16.
            val startIndex = length
            append("timesheet")
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Starts fully transparent so the animation fades the hint in over 700 ms.
        tutorialTextView.alpha = 0f
        tutorialTextView.animate().alpha(1f).setDuration(700).start()
        contentView.addView(tutorialTextView)
    }

    private fun displayStepFour() {
        val dialog = SubMenuDialogFragment()
        dialog.addItem("Shift Details", false, null)
        dialog.addItem("Submit Electronic Timesheet") {
            displayStepFive()
        }

        dialog.show(requireFragmentManager(), "submenu")
    }

    private fun displayStepFive() {
        contentView.removeAllViews()
        val inflatedView = layoutInflater.inflate(R.layout.activity_staff_review, binding.content as ViewGroup, true)

        val readyToAuthorizeButton = inflatedView.findViewById(R.id.readyForAuthoriserButton) as Button
        // The label is changed to match the instruction text. Tapping the button ends this
        // tutorial through nextTutorial.
        readyToAuthorizeButton.text = "Confirm"
        readyToAuthorizeButton.setOnClickListener {
            nextTutorial()
        }


        val editableTimesheetView = inflatedView.findViewById(R.id.editableTimesheetView) as ConfigurableTimesheetView
        editableTimesheetView.setTimesheet(getTimesheet(), null, true, true, null, true)


        val tutorialText = requireContext().inflateTutorialTextView()
        // The overlay height is 35 percent of contentView's current height; for example, 2000 px
        // gives 700 px. The step only runs after earlier clicks, so the view has already been laid
        // out by then.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (contentView.height * 0.35).toInt())
        lp.gravity = Gravity.TOP
        // The top margin equals the skip button's height, which offsets the text downward by that
        // amount.
        lp.topMargin = binding.skipButton.height
        tutorialText.layoutParams = lp

        tutorialText.setBackgroundColor(resources.getColor(R.color.transparent_background_grey))
        tutorialText.text = SpannableStringBuilder().apply {
            append("This timesheet looks good to go!\n")
            append("Tap on ")

            // The first line plus "Tap on " comes to 33 + 7 = 40 characters, so the bold span over
            // "Confirm" runs from 40 to 47.
            val startIndex = length
            append("Confirm")
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Same fade-in as step three, but over 500 ms.
        tutorialText.alpha = 0f
        tutorialText.animate().alpha(1f).setDuration(500).start()
        contentView.addView(tutorialText)
    }

    /**
     * Builds the fixed sample shown in the list and on the review screen. The show and edit flags
     * decide which fields appear and whether they can be changed. timesheetStatusID is assigned
     * twice, and the later assignment leaves it at 1.
     */
    private fun getTimesheet() : Timesheet {
        val timesheet = Timesheet()
        timesheet.employeeName = "Demo Employee"
        timesheet.customerNumber = "12345"
        timesheet.facility = "ABC Hospital"
        timesheet.location = Location().apply {
            locationCode = "Demo Street"
            locationName = "123 Demo St"
        }
        timesheet.award = "RN"
        timesheet.role = "Registered General Nurse"
        timesheet.shiftDate = "2032-05-08"
        timesheet.payOnDate = ""
        timesheet.rosteredHours = 8.0
        timesheet.commissionBasedShift = false
        timesheet.timesheetStatusID = 123
        timesheet.autoTimesheetEmailOn = false
        timesheet.allowImageUpload = false
        timesheet.allowElectronicSignature  = true
        timesheet.allowPINApproval = true
        timesheet.allowSelfAuthorisation = true
        timesheet.allowTimesheetAttachments = false
        timesheet.timesheetAttachmentsRequired = false
        timesheet.timesheetPrefix = "NB"
        timesheet.timesheetID = 0
        timesheet.timesheetStatusID = 1
        timesheet.timesheetType = 0
        timesheet.timesheetNumber = "12345"
        timesheet.shiftStartTime = "15:00"
        timesheet.shiftFinishTime = "23:30"
        timesheet.sleepover = false
        timesheet.sleepComponents = VectorSleepComponent()
        timesheet.mealBreak = 0
        timesheet.addSOCs = 0
        timesheet.externalSystemType = 0
        timesheet.hoursForMealBreak = 5.10
        timesheet.quickPayFlag = false
        timesheet.showLocation = true
        timesheet.showShiftStartTime = true
        timesheet.showShiftFinishTime = true
        timesheet.showMealBreak = false
        timesheet.showSleepover = false
        timesheet.showInChargeFlag = false
        timesheet.showInChargeFrom = false
        timesheet.showInChargeTo = false
        timesheet.showQuickPayFlag = false
        timesheet.showPayOnDate = false
        timesheet.recordOfCareStatus = 2
        timesheet.editLocation = false
        timesheet.editMealBreak = false
        timesheet.editShiftStartTime = false
        timesheet.editShiftFinishTime = false
        timesheet.editSleepover = false
        timesheet.editQuickPayFlag  = false
        timesheet.editPayOnDate = false
        timesheet.editAdditionalInformation = false
        return timesheet
    }

}
