/*
 * A reusable dialog built from a custom layout. Callers chain setters on a new instance to set the
 * title, message, button labels and listeners, then call show. onCreateDialog reads those fields
 * to fill the layout, hiding the title or message when it is null, and hiding the negative button
 * unless setNegativeButton was called. Either button runs its listener and then dismisses, and
 * each dismissal reaches onDismiss, which notifies the dismiss listener. Only the title and
 * message go into saved state; a recreated dialog takes the rest from the field initializers.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;

public class CustomAlertDialogFragment extends DialogFragment {

    private AlertDialogPositiveListener positiveListener;
    private AlertDialogNegativeListener negativeListener;
    private AlertDialogDismissListener dismissListener;

    private View contentView;
    private LayoutInflater inflater;

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    /**
     * Set only by setNegativeButton; while false the negative button is hidden.
     */
    private boolean cancelButtonShown = false;

    /**
     * By default there is a single button labelled "Close".
     */
    private String positiveText = "Close";
    private String negativeText;
    private boolean hideButtons = false;

    /**
     * A null title or message hides that view in onCreateDialog; ContactFragment's error dialog
     * passes a null title this way.
     */
    private String title = "Dialog";
    private String message = null;

    private static final String SAVED_STATE_TITLE = "SAVED_STATE_TITLE";
    private static final String SAVED_STATE_MESSAGE = "SAVED_STATE_MESSAGE";

    /**
     * Create a new instance of a Alert dialog box fragment
     */
    public static CustomAlertDialogFragment newInstance() {
        return new CustomAlertDialogFragment();
    }

    /**
     * Each setter returns this for chaining and must run before show, because onCreateDialog reads
     * the fields when it builds the dialog.
     */
    public CustomAlertDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomAlertDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A null listener is allowed: the button then only dismisses.
     */
    public CustomAlertDialogFragment setPositiveButton(String text, AlertDialogPositiveListener positiveListener) {
        this.positiveText = text;
        this.positiveListener = positiveListener;
        return this;
    }

    public CustomAlertDialogFragment setNegativeButton(String text, AlertDialogNegativeListener negativeListener) {
        this.cancelButtonShown = true;
        this.negativeText = text;
        this.negativeListener = negativeListener;
        return this;
    }

    public CustomAlertDialogFragment setDismissListener(AlertDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * With buttons hidden, the dialog closes only by cancelling it or by a dismiss call.
     */
    public CustomAlertDialogFragment hideButtons(Boolean hide) {
        this.hideButtons = hide;
        return this;
    }

    /**
     * Wraps DialogFragment.setCancelable so it can be chained with the other setters.
     */
    public CustomAlertDialogFragment setCancellable(boolean cancellable) {
        this.setCancelable(cancellable);
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reached by button clicks, cancelling and dismiss calls alike.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Saved values replace what the setters gave; a null saved title or message keeps that
        // view hidden.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(SAVED_STATE_TITLE);
            message = savedInstanceState.getString(SAVED_STATE_MESSAGE);
        }

        // The builder's own title and buttons are not used; all content comes from the inflated
        // layout set as its view.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflate the layout and get the fields
        inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog has none yet; builder.setView attaches
        // it.
        contentView = inflater.inflate(R.layout.dialogfragment_custom_alert, null);

        titleView = (TextView) contentView.findViewById(R.id.dialogTitleView);
        messageView = (TextView) contentView.findViewById(R.id.dialogMessageView);
        positiveButton = (Button) contentView.findViewById(R.id.dialogConfirmButton);
        negativeButton = (Button) contentView.findViewById(R.id.dialogCancelButton);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!hideButtons) {

            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onPositiveButtonClicked();
                    }
                    // The listener runs first, then the dialog closes, which leads to onDismiss
                    // and the dismiss listener.
                    CustomAlertDialogFragment.this.dismiss();
                }
            });

            if (cancelButtonShown) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onNegativeButtonClicked();
                        }
                        CustomAlertDialogFragment.this.dismiss();
                    }
                });
            } else {
                negativeButton.setVisibility(View.GONE);
            }
        } else {
            positiveButton.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }

        builder.setView(contentView);

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Button texts, listeners and the hideButtons flag are not saved here.
        outState.putString(SAVED_STATE_MESSAGE, message);
        outState.putString(SAVED_STATE_TITLE, title);
    }

    public interface AlertDialogPositiveListener {
        public void onPositiveButtonClicked();
    }

    public interface AlertDialogNegativeListener {
        public void onNegativeButtonClicked();
    }

    public interface AlertDialogDismissListener {
        public void onDismiss();
    }

}
