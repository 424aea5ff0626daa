/*
 * Presents four buttons as a single-choice group and reports the chosen index to a listener.
 * setupViews finds the buttons, marks the first as selected and gives each one a
 * RadioButtonListener holding its index constant. A click moves the selected state from the
 * previously selected button to the clicked one, records the index and notifies the listener.
 * Disabling the group shows backgroundView and makes clicks do nothing, while enabling it hides
 * that view.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import au.com.zalrevan.ehca.R;

public class TimesheetRadioGroup extends FrameLayout {

    /**
     * Indices 0 to 3 are what each button passes to the listener and what getSelectedIndex
     * returns. They match radioButton1 to radioButton4 in order.
     */
    public static final int ALL_UNPAID = 0;
    public static final int NOT_RECEIVED = 1;
    public static final int AWAITING_APPROVAL = 2;
    public static final int AWAITING_PAYMENT = 3;

    private Button allUnpaid;
    private Button notReceived;
    private Button awaitingApproval;
    private Button awaitingPayment;

    /**
     * Holds the currently selected button so the next click can clear its selected state; it is
     * kept in step with selectedIndex.
     */
    private Button selected;

    private int selectedIndex;

    private View backgroundView;

    private TimesheetRadioGroupListener listener;

    public TimesheetRadioGroup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_radio_group, this);
        setupViews();
    }

    public TimesheetRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_radio_group, this);
        setupViews();
    }

    public TimesheetRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.timesheet_radio_group, this);
        setupViews();
    }

    private void setupViews() {

        selected = null;
        listener = null;

        allUnpaid = (Button)findViewById(R.id.radioButton1);
        notReceived = (Button)findViewById(R.id.radioButton2);
        awaitingApproval = (Button)findViewById(R.id.radioButton3);
        awaitingPayment = (Button)findViewById(R.id.radioButton4);
        backgroundView = findViewById(R.id.backgroundView);

        // This must run after backgroundView is found, since the override below calls
        // setVisibility on it. It starts the group enabled with that view hidden.
        setEnabled(true);

        // The group starts on index 0 with its button selected, and the listener is not told of
        // this default choice.
        selectedIndex = 0;
        selected = allUnpaid;
        allUnpaid.setSelected(true);

        allUnpaid.setOnClickListener(new RadioButtonListener(TimesheetRadioGroup.ALL_UNPAID));
        notReceived.setOnClickListener(new RadioButtonListener(TimesheetRadioGroup.NOT_RECEIVED));
        awaitingApproval.setOnClickListener(new RadioButtonListener(TimesheetRadioGroup.AWAITING_APPROVAL));
        awaitingPayment.setOnClickListener(new RadioButtonListener(TimesheetRadioGroup.AWAITING_PAYMENT));

    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        if (enabled) {

            backgroundView.setVisibility(View.GONE);

        } else {

            backgroundView.setVisibility(View.VISIBLE);

        }

    }

    public void setListener(TimesheetRadioGroupListener listener) {

        this.listener = listener;

    }

    public int getSelectedIndex() {

        return selectedIndex;

    }

    private class RadioButtonListener implements OnClickListener {

        private int buttonIndex;

        public RadioButtonListener(int buttonIndex) {

            this.buttonIndex = buttonIndex;

        }

        @Override
        public void onClick(View view) {

            // When the group is disabled, a click changes nothing: no selection, no index and no
            // listener call.
            if (TimesheetRadioGroup.this.isEnabled()) {

                // Clearing the old button first keeps exactly one button selected. Clicking the
                // button that is already selected clears and reselects it, and it still calls the
                // listener.
                if (selected != null) selected.setSelected(false);

                view.setSelected(true);

                selected = (Button)view;

                selectedIndex = buttonIndex;

                if (listener != null) listener.buttonSelected(buttonIndex);

            }
        }
    }

    public interface TimesheetRadioGroupListener {

        void buttonSelected(int index);

    }

}
