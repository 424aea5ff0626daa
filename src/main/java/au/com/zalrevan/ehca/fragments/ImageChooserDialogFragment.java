/*
 * A dialog offering camera, image picker or cancel. Choosing camera or picker disables all three
 * buttons, dismisses the dialog, then calls the matching ImageChooserListener method with this
 * dialog. The listener comes from newInstance, or from the parent fragment or activity when
 * onCreateDialog finds none set. Without a listener, the buttons only dismiss.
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

public class ImageChooserDialogFragment extends DialogFragment {

    public interface ImageChooserListener {
        void startCameraIntent(ImageChooserDialogFragment dialog);
        void startImagePickerIntent(ImageChooserDialogFragment dialog);
    }


    private View contentView;
    private ImageChooserListener listener;
    private LayoutInflater inflater;
    private Button cameraButton, pickerButton, cancelButton;

    public static ImageChooserDialogFragment newInstance(ImageChooserListener listener) {
        ImageChooserDialogFragment dialog = new ImageChooserDialogFragment();
        // The listener is set here. An instance recreated by the system through the no-arg
        // constructor looks for one in its parent fragment or activity instead.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Looked up only when newInstance did not set a listener; the parent fragment is checked
        // before the activity.
        if (listener == null) {
            if (getParentFragment() instanceof ImageChooserListener) {
                listener = (ImageChooserListener) getParentFragment();
            } else if (getActivity() instanceof ImageChooserListener) {
                listener = (ImageChooserListener) getActivity();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        inflater = getActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialogfragment_image_chooser, null);

        cameraButton = contentView.findViewById(R.id.cameraButton);
        pickerButton = contentView.findViewById(R.id.pickerButton);
        cancelButton = contentView.findViewById(R.id.cancelButton);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling all buttons before dismissing stops a second tap from firing another
                // callback while the dialog closes.
                disableButtons();
                dismiss();
                if (listener != null) {
                    listener.startCameraIntent(ImageChooserDialogFragment.this);
                }
            }
        });

        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtons();
                dismiss();
                if (listener != null) {
                    listener.startImagePickerIntent(ImageChooserDialogFragment.this);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtons();
                dismiss();
            }
        });

        builder.setView(contentView);
        return builder.create();
    }

    private void disableButtons() {
        cameraButton.setEnabled(false);
        pickerButton.setEnabled(false);
        cancelButton.setEnabled(false);
    }
}
