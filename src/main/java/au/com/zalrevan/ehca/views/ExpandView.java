package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.R;

/*
 * This is a wrapper class around au.com.zalrevan.ehca.views.ExpandablePanel
 * for the use of adding in other views to what can be expandable and
 * letting the method setExpanded() be available.
 */
public class ExpandView extends FrameLayout{

	private ExpandablePanel expandPanel;
	private View content;

	/**
	 * The content is attached to the panel, so it must not already have a parent. addView throws
	 * otherwise.
	 */
	public ExpandView(Context context, View content) {
		super(context);
		this.content = content;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_view, this);
		setupViews();
	}

	private void setupViews() {
		expandPanel = (ExpandablePanel) findViewById(R.id.inChargeTimesPanel);
		// The panel's content child in expand_view must be a LinearLayout, or this cast throws.
		LinearLayout panelLayout = (LinearLayout) expandPanel.getContent();
		panelLayout.addView(content);
	}

	public void setExpanded(boolean expand, boolean animate) {
		expandPanel.setExpanded(expand, animate);
	}	
}
