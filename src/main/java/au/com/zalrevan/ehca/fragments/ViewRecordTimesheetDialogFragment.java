/*
 * Shows one timesheet's choice between viewing its record and cancelling. newInstance stores the
 * timesheet and listener in fields and retains the instance so they survive activity recreation.
 * onCreateDialog rebinds the listener to the current activity when that activity implements the
 * interface. Both buttons are disabled before the dialog dismisses.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;

import com.FensaLio.WebServices.Service1.Timesheet;

public class ViewRecordTimesheetDialogFragment extends DialogFragment
{
	private Timesheet timesheet;
	private LayoutInflater inflater;
	private View contentView;
	private Button viewRecordButton;
	private Button cancelButton;
	private ViewRecordTimesheetListener listener;

	public interface ViewRecordTimesheetListener {

		void viewRecordPressed(Timesheet timesheet);
	}

	public ViewRecordTimesheetDialogFragment()
	{
		super();
	}

	public static ViewRecordTimesheetDialogFragment newInstance(Timesheet timesheet, ViewRecordTimesheetListener listener)
	{
		ViewRecordTimesheetDialogFragment fragment = new ViewRecordTimesheetDialogFragment();

		fragment.timesheet = timesheet;
		fragment.listener = listener;
		fragment.setRetainInstance(true);

		return fragment;
	}

	/**
	 * timesheet is only set by newInstance. The listener must be non-null before view record is
	 * tapped: it comes either from newInstance or from an activity implementing the interface.
	 */
	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The retained instance outlives its activity, so the listener follows the current one.
		if (getActivity() instanceof ViewRecordTimesheetListener)
			listener = (ViewRecordTimesheetListener) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Get the layout inflater
		inflater = getActivity().getLayoutInflater();

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		contentView = inflater.inflate(R.layout.dialogfragment_view_record_timesheet, null);

		viewRecordButton = (Button) contentView.findViewById(R.id.viewRecordOfCareButton);
		cancelButton = (Button) contentView.findViewById(R.id.cancelButton);

		viewRecordButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				// Disabling both buttons first stops a second tap during dismissal from firing
				// again.
				disableButtons();
				dismiss();
				listener.viewRecordPressed(timesheet);
			}
		});

		// Cancel only closes the dialog; the listener is never told.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				disableButtons();
				dismiss();
			}
		});

		builder.setView(contentView);
		return builder.create();
	}

	private void disableButtons()
	{
		viewRecordButton.setEnabled(false);
		cancelButton.setEnabled(false);
	}

}
