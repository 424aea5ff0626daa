/*
 * Shows a dialog listing a timesheet's header fields as name and value rows, with buttons to
 * submit, edit or cancel. newInstance turns the fields into a string with EHCAHelper so they fit
 * in the arguments Bundle. onCreate turns that string back into a VectorROCHeaderField, and
 * onCreateDialog builds one row per field. Submit and edit choices are reported to the hosting
 * activity through OnClickListener.
 */
package au.com.zalrevan.ehca.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import au.com.zalrevan.ehca.R
import au.com.zalrevan.ehca.utils.EHCAHelper
import com.FensaLio.WebServices.Service1.ROCHeaderField
import com.FensaLio.WebServices.Service1.VectorROCHeaderField

class AutoSubmitTimesheetDialogFragment : DialogFragment() {

  /**
   * Keeps the instance from the no-argument constructor when the arguments carry no field string
   * or EHCAHelper.stringToSoapObject returns null.
   */
  private var headerFields = VectorROCHeaderField()

  companion object {
    // when initializing, must pass the header fields used in the timesheet
    fun newInstance(headerFields: VectorROCHeaderField): AutoSubmitTimesheetDialogFragment {
      val headerFieldsString = EHCAHelper.soapObjectToString(headerFields)
      val bundle = Bundle()
      bundle.putString(ARGUMENT_HEADER_FIELDS, headerFieldsString)
      val fragment = AutoSubmitTimesheetDialogFragment()
      fragment.arguments = bundle
      return fragment
    }

    const val ARGUMENT_HEADER_FIELDS = "ARGUMENT_HEADER_FIELDS"
  }

  /**
   * The hosting activity implements this to hear the user's choice; if it doesn't, no callback is
   * made and the submit and edit buttons only dismiss.
   */
  interface OnClickListener {
    fun onSubmitTimesheet()
    fun onEditTimesheet()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // retrieve header fields if present
    arguments?.getString(ARGUMENT_HEADER_FIELDS)?.let { headerFieldsString ->
      val headerFieldsSoapObject = EHCAHelper.stringToSoapObject(headerFieldsString)
      if (headerFieldsSoapObject != null) {
        headerFields = VectorROCHeaderField(headerFieldsSoapObject)
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(activity)
    val inflater = LayoutInflater.from(activity)
    val view = inflater.inflate(R.layout.dialogfragment_auto_submit_timesheet, null)

    val cancelButton = view.findViewById<Button>(R.id.button_cancel)
    val submitButton = view.findViewById<Button>(R.id.button_submit_timesheet)
    val editButton = view.findViewById<Button>(R.id.button_edit_timesheet)
    cancelButton.setOnClickListener { dismiss() }
    submitButton.setOnClickListener {
      (activity as? OnClickListener)?.onSubmitTimesheet()
      dismiss()
    }
    editButton.setOnClickListener {
      (activity as? OnClickListener)?.onEditTimesheet()
      dismiss()
    }

    // add header fields
    val headerLayout = view.findViewById<LinearLayout>(R.id.header_fields)
    // Removes whatever children the layout file gives this container, so it holds only the rows
    // added below.
    headerLayout.removeAllViews()
    // Each row is inflated against headerLayout without attaching it, then gets full-width,
    // wrap-height layout params before addView.
    headerFields.forEach { headerField: ROCHeaderField ->
      val row = inflater.inflate(
              R.layout.record_of_care_header_field,
              headerLayout,
              false
      ) as LinearLayout
      val headerNameView = row.findViewById<TextView>(R.id.header_key)
      headerNameView.text = headerField.fieldName
      val headerValueView = row.findViewById<TextView>(R.id.header_value)
      headerValueView.text = headerField.fieldValue
      row.layoutParams = LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
      )
      headerLayout.addView(row)
    }

    builder.setView(view)
    return builder.create()
  }
}
