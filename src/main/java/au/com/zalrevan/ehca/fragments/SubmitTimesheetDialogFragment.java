/*
 * Offers the actions for one timesheet in a dialog and reports the chosen one, with that
 * timesheet, to a SubmitTimesheetListener. newInstance stores the timesheet and listener in fields
 * and retains the instance, so both survive activity recreation. onCreateDialog rebinds the
 * listener to the current activity when that activity implements the interface. Buttons are
 * enabled, wired or hidden from the timesheet's flags. Each action disables all buttons and
 * dismisses before calling back, so a quick second tap cannot start another action.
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

public class SubmitTimesheetDialogFragment extends DialogFragment
{
	private Timesheet timesheet;
	private LayoutInflater inflater;
	private View contentView;
	private Button submitTimesheetButton;
	private Button captureImageButton;
	private Button viewInfoButton;
	private Button didNotWorkShiftButton;
	private Button cancelButton;
	private SubmitTimesheetListener listener;

	public interface SubmitTimesheetListener {

		void submitElectronicTimesheetPressed(Timesheet timesheet);

		void captureImagePressed(Timesheet timesheet);

		void viewInfoPressed(Timesheet timesheet);

		void cancelShiftPressed(Timesheet timesheet);
	}

	public SubmitTimesheetDialogFragment()
	{
		super();
	}

	public static SubmitTimesheetDialogFragment newInstance(Timesheet timesheet, SubmitTimesheetListener listener)
	{
		SubmitTimesheetDialogFragment fragment = new SubmitTimesheetDialogFragment();

		// These are kept only in fields, not in arguments. setRetainInstance keeps this same
		// object across configuration changes, which is what keeps them set.
		fragment.timesheet = timesheet;
		fragment.listener = listener;
		fragment.setRetainInstance(true);

		return fragment;
	}

	/**
	 * timesheet is read here without a null check, so the fragment must come from newInstance. The
	 * listener must be non-null by the time any action is tapped: it comes either from newInstance
	 * or from the hosting activity.
	 */
	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The retained instance outlives its activity, so the listener follows the current one.
		if (getActivity() instanceof SubmitTimesheetListener)
			listener = (SubmitTimesheetListener) getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Get the layout inflater
		inflater = getActivity().getLayoutInflater();

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		contentView = inflater.inflate(R.layout.dialogfragment_submit_timesheet, null);

		submitTimesheetButton = (Button) contentView.findViewById(R.id.submitTimesheetButton);
		captureImageButton = (Button) contentView.findViewById(R.id.captureImageButton);
		viewInfoButton = (Button) contentView.findViewById(R.id.viewInfoButton);
		didNotWorkShiftButton = (Button) contentView.findViewById(R.id.didNotWorkShiftButton);
		cancelButton = (Button) contentView.findViewById(R.id.cancelButton);

		// Electronic submission needs PIN approval or an electronic signature. For example, PIN
		// false and signature true still enables it. Otherwise the button stays on screen,
		// disabled and with no click handler.
		if (timesheet.allowPINApproval || timesheet.allowElectronicSignature) {
			submitTimesheetButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v)
				{
					disableButtons();
					dismiss();
					listener.submitElectronicTimesheetPressed(timesheet);
				}
			});
		} else {
			submitTimesheetButton.setEnabled(false);
		}

		// Image capture follows its own flag only, and falls back to the same
		// disabled-without-handler state.
		if (timesheet.allowImageUpload) {
			captureImageButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v)
				{
					disableButtons();
					dismiss();
					listener.captureImagePressed(timesheet);
				}
			});
		} else {
			captureImageButton.setEnabled(false);
		}

		viewInfoButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				disableButtons();
				dismiss();
				listener.viewInfoPressed(timesheet);
			}
		});

		didNotWorkShiftButton.setOnClickListener(view -> {
			disableButtons();
			dismiss();
			listener.cancelShiftPressed(timesheet);

		});

		// Unlike the submit and capture buttons, this button is removed from the layout entirely
		// when the shift cannot be cancelled.
		didNotWorkShiftButton.setVisibility(timesheet.canBeCancelled ? View.VISIBLE : View.GONE);

		// Closes the dialog without calling the listener.
		cancelButton.setOnClickListener(view -> {
			disableButtons();
			dismiss();
		});

		builder.setView(contentView);

		return builder.create();
	}

	/**
	 * Disables every button, including those already disabled by the flags, so none can fire while
	 * the dialog closes.
	 */
	private void disableButtons()
	{
		submitTimesheetButton.setEnabled(false);
		captureImageButton.setEnabled(false);
		viewInfoButton.setEnabled(false);
		didNotWorkShiftButton.setEnabled(false);
		cancelButton.setEnabled(false);
	}

}
