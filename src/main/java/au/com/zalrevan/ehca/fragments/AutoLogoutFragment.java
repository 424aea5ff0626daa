/*
 * Lets the user pick an auto-logout duration from five radio buttons. Clicking a button that ends
 * up checked stores its duration in milliseconds through EHCAData. onCreateView reads the stored
 * duration back and pre-checks the matching button. The same millisecond constants appear in the
 * listener and in that lookup, so they must be changed together.
 */
package au.com.zalrevan.ehca.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;

public class AutoLogoutFragment extends Fragment {

    private RadioButton radioImmediate, radio10Min, radio2Hour, radio1Day, radioNever;

    /**
     * One listener serves all five buttons and picks the duration by view id; the isChecked test
     * stores a value only when the click left the button checked.
     */
    private View.OnClickListener ItemSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.buttonImmediate:
                    if (((RadioButton) view).isChecked()) {
                        // 1000 ms is one second.
                        EHCAData.setAutoLogoutDuration(getActivity(), 1000);
                    }
                    break;
                case R.id.button10Min:
                    if (((RadioButton) view).isChecked()) {
                        // 600000 ms = 10 × 60 × 1000, which is ten minutes.
                        EHCAData.setAutoLogoutDuration(getActivity(), 600000);
                    }
                    break;
                case R.id.button2Hours:
                    if (((RadioButton) view).isChecked()) {
                        // 7200000 ms = 2 × 3600 × 1000, which is two hours.
                        EHCAData.setAutoLogoutDuration(getActivity(), 7200000);
                    }
                    break;
                case R.id.button1Day:
                    if (((RadioButton) view).isChecked()) {
                        // 86400000 ms = 24 × 3600 × 1000, which is one day.
                        EHCAData.setAutoLogoutDuration(getActivity(), 86400000);
                    }
                    break;
                case R.id.buttonKeepLoggedIn:
                    if (((RadioButton) view).isChecked()) {
                        // 604800000 ms = 7 × 86400000, which is seven days.
                        EHCAData.setAutoLogoutDuration(getActivity(), 604800000);
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_auto_logout, container, false);

        // Listeners are attached before the initial setChecked calls below, but setChecked does
        // not fire click listeners, so restoring the selection writes nothing back.
        radioImmediate = (RadioButton)view.findViewById(R.id.buttonImmediate);
        radioImmediate.setOnClickListener(ItemSelectedListener);

        radio10Min = (RadioButton)view.findViewById(R.id.button10Min);
        radio10Min.setOnClickListener(ItemSelectedListener);

        radio2Hour = (RadioButton)view.findViewById(R.id.button2Hours);
        radio2Hour.setOnClickListener(ItemSelectedListener);

        radio1Day = (RadioButton)view.findViewById(R.id.button1Day);
        radio1Day.setOnClickListener(ItemSelectedListener);

        radioNever = (RadioButton)view.findViewById(R.id.buttonKeepLoggedIn);
        radioNever.setOnClickListener(ItemSelectedListener);

        // A stored value that matches none of the five constants leaves every button unchecked.
        long currentTimeoutTime = EHCAData.getAutoLogoutDuration(getActivity());
        if (currentTimeoutTime == 1000L) {
            radioImmediate.setChecked(true);
        } else if (currentTimeoutTime == 600000L) {
            radio10Min.setChecked(true);
        } else if (currentTimeoutTime == 7200000L) {
            radio2Hour.setChecked(true);
        } else if (currentTimeoutTime == 86400000L) {
            radio1Day.setChecked(true);
        } else if (currentTimeoutTime == 604800000L) {
            radioNever.setChecked(true);
        }

        return view;

    }

}
