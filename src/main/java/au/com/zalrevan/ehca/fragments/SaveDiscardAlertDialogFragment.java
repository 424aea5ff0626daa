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

/**
 * Asks whether to save or discard. The listener is set through newInstance and is held in a
 * plain field; after recreation it is taken from the parent fragment or activity if either
 * implements SaveDiscardListener.
 */
public class SaveDiscardAlertDialogFragment extends DialogFragment
{
	private Timesheet timesheet;
	private LayoutInflater inflater;
	private View contentView;
	private Button saveButton;
	private Button discardButton;
	private SaveDiscardListener listener;

	public interface SaveDiscardListener {

		void savePressed();

		void discardPressed();
	}

	public SaveDiscardAlertDialogFragment()
	{
		super();
	}

	public static SaveDiscardAlertDialogFragment newInstance(SaveDiscardListener listener)
	{
		SaveDiscardAlertDialogFragment fragment = new SaveDiscardAlertDialogFragment();

		fragment.listener = listener;

		return fragment;
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		if (listener == null)
		{
			if (getParentFragment() instanceof SaveDiscardListener)
			{
				listener = (SaveDiscardListener) getParentFragment();
			}
			else if (getActivity() instanceof SaveDiscardListener)
			{
				listener = (SaveDiscardListener) getActivity();
			}
		}

		// Get the layout inflater
		inflater = getActivity().getLayoutInflater();

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		contentView = inflater.inflate(R.layout.dialogfragment_save_discard_alert, null);

		saveButton = (Button) contentView.findViewById(R.id.dialogSaveButton);
		discardButton = (Button) contentView.findViewById(R.id.dialogDiscardButton);

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				// Both buttons are disabled before dismissing, so a second tap during the dismiss
				// cannot fire either callback again. The listener runs after dismiss.
				disableButtons();
				dismiss();
				if (listener != null)
				{
					listener.savePressed();
				}
			}
		});

		discardButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				disableButtons();
				dismiss();
				if (listener != null)
				{
					listener.discardPressed();
				}
			}
		});

		builder.setView(contentView);
		AlertDialog dialog = builder.create();
		// This blocks only outside taps. The back key can still cancel the dialog, and then
		// neither callback runs.
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	private void disableButtons()
	{
		saveButton.setEnabled(false);
		discardButton.setEnabled(false);
	}

}
