/*
 * A loading dialog with a settable title and cancelability, built from a custom layout in
 * onCreateDialog. setTitle and setCancellable return the fragment for chaining and can be called
 * before or after the dialog is shown. Dismissal always allows state loss, and onStop dismisses
 * the dialog when the host stops.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ProgressDialogFragment extends DialogFragment {

    private View contentView;
    private LayoutInflater inflater;
    private TextView titleView;
    private String title = "Loading...";
    private boolean cancellable = true;

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    public ProgressDialogFragment() { }

    public ProgressDialogFragment setTitle(String title) {
        this.title = title;
        // If the dialog already exists, its title view is updated in place; otherwise
        // onCreateDialog applies the stored title.
        Dialog dialog = getDialog();

        if (dialog != null) {
            TextView titleView = dialog.findViewById(R.id.progressDialogTitleView);
            titleView.setText(this.title);
        }

        return this;
    }

    public ProgressDialogFragment setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        setCancelable(this.cancellable);

        return this;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        inflater = getActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialogfragment_progress, null);

        titleView = contentView.findViewById(R.id.progressDialogTitleView);
        titleView.setText(this.title);

        builder.setView(contentView);

        return builder.create();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from dismissing is caught and logged, so stopping still completes.
        try {
            this.dismiss();
        } catch (Exception e) {
            Log.e("ProgressDialogFragment", "error dismissing dialog on stop");
        }
    }
}
