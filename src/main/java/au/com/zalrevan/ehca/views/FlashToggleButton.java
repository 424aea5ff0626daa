/*
 * Single flash button that shows one of three icons and cycles on each tap. The auto icon reports
 * FLASH_AUTO and shows the on icon, on reports FLASH_ON and shows off, and off reports FLASH_OFF
 * and shows auto. Only one icon is visible at a time, starting with auto, and resetFlashButton
 * returns to it.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import au.com.zalrevan.ehca.R;

public class FlashToggleButton extends FrameLayout {

	/**
	 * These are the mode codes passed to FlashToggleButtonListener.buttonSelected; the icon tapped
	 * decides which one is sent.
	 */
	public static final int FLASH_AUTO = 0;
	public static final int FLASH_ON = 1;
	public static final int FLASH_OFF = 2;
	private ImageView flashOn;
	private ImageView flashOff;
	private ImageView flashAuto;
	private FlashToggleButtonListener listener;

	public FlashToggleButton(Context context) {
		super(context);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flash_toggle_button, this);
		setupViews();
	}

	public FlashToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flash_toggle_button, this);
		setupViews();
	}

	public FlashToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flash_toggle_button, this);
		setupViews();
	}

	private void setupViews() {
		// The click handlers call the listener without a null check, so setListener must be called
		// before the first tap.
		listener = null;
		flashOn = (ImageView) findViewById(R.id.flash_on_button);
		flashOff = (ImageView) findViewById(R.id.flash_off_button);
		flashAuto = (ImageView) findViewById(R.id.flash_auto_button);

		flashOn.setVisibility(View.GONE);
		flashOff.setVisibility(View.GONE);
		flashAuto.setVisibility(View.VISIBLE);
		
		flashOn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener hears the mode of the icon tapped while the view moves to the next
				// icon, so the visible icon is always the mode the next tap will report.
				listener.buttonSelected(FLASH_ON);
				flashOff.setVisibility(View.VISIBLE);
				flashAuto.setVisibility(View.GONE);
				flashOn.setVisibility(View.GONE);
			}
		});
		flashOff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.buttonSelected(FLASH_OFF);
				flashOff.setVisibility(View.GONE);
				flashAuto.setVisibility(View.VISIBLE);
				flashOn.setVisibility(View.GONE);
			}
		});
		flashAuto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.buttonSelected(FLASH_AUTO);
				flashOff.setVisibility(View.GONE);
				flashAuto.setVisibility(View.GONE);
				flashOn.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Shows only the auto icon, the same state setupViews starts in.
	 */
	public void resetFlashButton() {
		flashOff.setVisibility(View.GONE);
		flashAuto.setVisibility(View.VISIBLE);
		flashOn.setVisibility(View.GONE);
	}
	
	public void setListener(FlashToggleButtonListener listener) {
		this.listener = listener;
	}

	public interface FlashToggleButtonListener {
		public abstract void buttonSelected(int mode);
	}
}
