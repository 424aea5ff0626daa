/*
 * Three-option selector for completed, not completed and not applicable, built from three
 * clickable layouts in an inflated layout. selectedIndex holds 1, 2 or 3 for the chosen option and
 * 0 for none. A tap clears every option through setSelectedIndex(0), marks the tapped layout
 * selected, records its index and reports it to the optional AcknowledgementListener.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.R;

public class CareRecordAcknowledgementRadioGroup extends FrameLayout {

	public static final int COMPLETED = 1;
	public static final int NOT_COMPLETED = 2;
	public static final int NOT_APPLICABLE = 3;
	private LinearLayout completed;
	private LinearLayout notCompleted;
	private LinearLayout notApplicable;
	/**
	 * Holds the layout marked by the last tap. setSelectedIndex does not update it.
	 */
	private LinearLayout selected;
	private AcknowledgementListener listener;
	private int selectedIndex = 0;

	public CareRecordAcknowledgementRadioGroup(Context context) {
		super(context);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_acknowledgement_radio_group, this);
		setupViews();
	}

	public CareRecordAcknowledgementRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_acknowledgement_radio_group, this);
		setupViews();
	}

	public CareRecordAcknowledgementRadioGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.care_record_acknowledgement_radio_group, this);
		setupViews();
	}

	private void setupViews() {
		selected = null;
		listener = null;
		completed = (LinearLayout) findViewById(R.id.acknowledgeButton1);
		notCompleted = (LinearLayout) findViewById(R.id.acknowledgeButton2);
		notApplicable = (LinearLayout) findViewById(R.id.acknowledgeButton3);
		selectedIndex = 0;
		completed.setOnClickListener(new RadioButtonListener(COMPLETED));
		notCompleted.setOnClickListener(new RadioButtonListener(NOT_COMPLETED));
		notApplicable.setOnClickListener(new RadioButtonListener(NOT_APPLICABLE));
	}

	public void setListener(AcknowledgementListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns early when the index is unchanged. Otherwise it marks the group itself selected and
	 * sets each option's selected state by comparing its constant with index, so 0 or any value
	 * outside 1 to 3 clears all three.
	 */
	public void setSelectedIndex(int index) {
		if (selectedIndex == index) {
			return;
		}
		selectedIndex = index;
		setSelected(true);

		completed.setSelected(index == COMPLETED);
		notCompleted.setSelected(index == NOT_COMPLETED);
		notApplicable.setSelected(index == NOT_APPLICABLE);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	private class RadioButtonListener implements OnClickListener {

		private int buttonIndex;

		public RadioButtonListener(int index) {
			buttonIndex = index;
		}

		@Override
		public void onClick(View v) {
			// Example: with option 1 chosen, tapping option 2 first resets the index to 0 and
			// clears all three, then selects option 2 and reports 2. On the very first tap the
			// index is already 0, so only the previously selected layout is cleared.
			setSelectedIndex(0);
			if (selected != null) {
				selected.setSelected(false);
			}
			v.setSelected(true);
			selected = (LinearLayout) v;
			selectedIndex = buttonIndex;
			if (listener != null) {
				listener.buttonSelected(buttonIndex);
			}
		}
	}

	public interface AcknowledgementListener {
		public abstract void buttonSelected(int index);
	}
}
