/*
 * Draws a row of square dot views, one per page, and marks the current page through the selected
 * state of the selector background. Sizes and margins come from size and spacing.
 * setSelectedFraction takes a fractional page position and widens the dot nearest to it in
 * proportion to how close it is. setNumPages rebuilds every dot, so it must run before
 * setSelectedFraction indexes into the children.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.R;

public class PageIndicator extends LinearLayout {
	private int size;
	private int numPages;
	private int current;
	private int spacing;

	public PageIndicator(Context context) {
		// Defaults to one page with dots of size 20.
		this(context,1,20);
	}
	
	/**
	 * This constructor never sets spacing, so it stays 0 and dots are separated only by their
	 * size/2 margins.
	 */
	public PageIndicator(Context context, int numPages, int size) {
		super(context);
		setOrientation(HORIZONTAL);

		this.numPages = numPages;
		this.size = size;
		
		if (size < 0) 
			this.size = 0;
		
		this.current = 0;

		setNumPages(numPages);
	}
	
	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);

		this.numPages = 1;
		this.size = 10;
		this.current = 0;
		this.spacing = -1;
		
		// Attributes are matched by their index in the styleable. Any attribute left unset keeps
		// the defaults above.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
		int count = ta.getIndexCount();
		for(int i=0; i<count; i++) {
			int index = ta.getIndex(i);
			
			if (index == 2) { // numPages
				this.numPages = ta.getInt(index, 1);
				
			} else if (index == 0) { // size
				this.size = (int)ta.getDimension(index, 0);
				
				if (this.size < 0)
					this.size = 0;

			} else if (index == 1) { // spacing
				this.spacing = (int)ta.getDimension(index, 0);

			}
		}
		
		ta.recycle();
		
		// A spacing of -1 means no spacing attribute was given, so it defaults to the dot size.
		if (spacing < 0)
			spacing = this.size;
		
		setNumPages(numPages);
	}
	
	/**
	 * Negative counts become 1. If current would fall past the last page, it moves to pages - 1.
	 * All dots are then recreated.
	 */
	public void setNumPages(int pages) {
		if (pages < 0)
			pages = 1;
		
		if (pages <= current)
			current = pages - 1;
		
		this.numPages = pages;
		
		removeAllViews();
		
		for(int i=0; i<numPages; i++) {
			View view = new View(getContext());
			view.setBackgroundResource(R.drawable.es_page_indicator_selector);
			
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(this.size, this.size);

			if (i == current) {
				view.setSelected(true);

			} else {
				view.setSelected(false);
			}

			// Example: with size 10 and spacing 10, the first dot gets a left margin of 5 and
			// later dots get 15. The right margin is 5 and top and bottom are 5 each, so adjacent
			// dots end up 20px apart.
			params.setMargins(getLeftMarginForIndex(i), this.size/2, getRightMarginForIndex(i), this.size/2);
			
			addView(view, params);
		}

		requestLayout();
		invalidate();
	}

	private int getLeftMarginForIndex(int i) {
		return i != 0 ? (spacing + size/2) : (size/2);
	}
	
	private int getRightMarginForIndex(int i) {
		return size/2;
	}
	
	public int getNumPages() {
		return numPages;
	}
	
	/**
	 * Kept for callers that pass a whole page number; it goes through setSelectedFraction.
	 */
	@Deprecated
	public void setSelectedPage(int page) {
		setSelectedFraction(page);
	}
	
	/**
	 * The rounded fraction becomes current. Each dot widens by size*(1 - 2*min(|i - fraction|,
	 * 0.5)). Example: size 10 and fraction 1.25 give dot 1 a growth of 5, so its width is 15 and
	 * each side margin shrinks by 2. Dot 2 is 0.75 away, capped at 0.5, so it gets no growth.
	 */
	public void setSelectedFraction(float fraction) {
		current = Math.round(fraction);

		if (current < 0)
			current = 0;

		for(int i=0; i<numPages; i++) {
			View view = getChildAt(i);
			if (i == current) {
				view.setSelected(true);

			} else {
				view.setSelected(false);
			}

			float fromDistance = Math.abs(i - fraction);
			float distance = Math.min(fromDistance, .5f);
			
			MarginLayoutParams params = (MarginLayoutParams)view.getLayoutParams();
			int growth = (int)(size * (1 - 2 * distance));
			params.setMargins(getLeftMarginForIndex(i) - growth / 2, this.size/2, getRightMarginForIndex(i) - growth / 2, this.size/2);
			params.width = Math.round(size + growth);
			view.setLayoutParams(params);
		}
	}
	
	public int getSelectedPage() {
		return current;
	}
}
