/*
 * Builds a bottom-sheet menu of full-width buttons from items registered with addItem before the
 * sheet's view is created. Every addItem overload ends in the three-argument form, which defaults
 * to an enabled item with no listener. onCreateView inflates the layout and wires the cancel
 * button to dismiss. It then turns each stored item into a MaterialButton, in the order the items
 * were added. A tap dismisses the sheet and then calls that item's listener.
 */
package au.com.zalrevan.ehca.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class SubMenuDialogFragment extends BottomSheetDialogFragment
{

	private LayoutInflater inflater;
	private View contentView;
	/**
	 * Only addItem fills this list, and onCreateView reads it. Items are not saved in arguments or
	 * state, so a fragment the system recreates starts with an empty menu.
	 */
	private List<SubMenuItem> items = new ArrayList<>();

	public interface SubMenuListener {

		void onMenuItemSelected(View view);
	}

	public void addItem(String name)
	{
		// An item with no listener still gets a button, but tapping it does nothing.
		addItem(name, null);
	}

	public void addItem(String name, SubMenuListener listener)
	{
		addItem(name, true, listener);
	}

	public void addItem(String name, Boolean enabled, SubMenuListener listener)
	{
		items.add(new SubMenuItem(name, enabled, listener));
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		contentView = inflater.inflate(R.layout.dialogfragment_submenu, null);

		Button cancelButton = (Button) this.contentView.findViewById(R.id.cancelButton);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				dismiss();
			}
		});

		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.buttonView);

		for (final SubMenuItem item : items) {
			MaterialButton button = new MaterialButton(getContext());
			button.setGravity(Gravity.CENTER);

			int buttonWidth = LinearLayout.LayoutParams.MATCH_PARENT;
			int buttonHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
			// The 5 is in dp and is converted to pixels for the screen, so at density 2.0 it
			// becomes a 10 px gap below each button.
			layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

			button.setText(item.name);
			button.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v)
				{
					// With a null listener the whole tap is ignored, and the sheet stays open
					// because dismiss sits inside the check.
					if (item.listener != null) {
						dismiss();
						item.listener.onMenuItemSelected(v);
					}
				}
			});
			// setEnabled takes a primitive, so the Boolean given to addItem is unboxed here and
			// must not be null.
			button.setEnabled(item.isEnabled);
			linearLayout.addView(button, layoutParams);

		}

		return contentView;

	}

	@Override public int getTheme()
	{
		return R.style.Widget_AppTheme_BottomSheet;
	}

	private class SubMenuItem {
		private String name;
		private SubMenuListener listener;
		private Boolean isEnabled;

		public SubMenuItem(String name, Boolean isEnabled, SubMenuListener listener)
		{
			this.name = name;
			this.isEnabled = isEnabled;
			this.listener = listener;
		}
	}
}
