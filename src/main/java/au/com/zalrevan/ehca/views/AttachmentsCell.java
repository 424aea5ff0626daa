/*
 * Attachment cell that inflates the attachments_cell layout into this RelativeLayout and keeps
 * references to its delete control and image, both found by id. Callers can only switch whether
 * the delete control is shown.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import au.com.zalrevan.ehca.R;

public class AttachmentsCell extends RelativeLayout {

	private Context context;
	private View deleteAttachment;
	private View attachmentImage;

	public AttachmentsCell(Context context) {
		super(context);
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.attachments_cell, this);
		setupViews();
	}

	public AttachmentsCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.attachments_cell, this);
		setupViews();
	}

	private void setupViews() {
		deleteAttachment = findViewById(R.id.deleteAttachment);
		attachmentImage = findViewById(R.id.attachmentImage);
	}
	
	/**
	 * Hiding uses GONE rather than INVISIBLE, so the delete control gives up its space in the
	 * cell's layout instead of leaving a blank gap.
	 */
	public void setDeleteAttachmentVisible(boolean visible) {
		if (!visible) {
			deleteAttachment.setVisibility(View.GONE);
		} else {
			deleteAttachment.setVisibility(View.VISIBLE);
		}
	}
}
