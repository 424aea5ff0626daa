/*
 * Image view that lays out as a square whose side is its measured width.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AttachmentsImageView extends ImageView{

	public AttachmentsImageView(Context context) {
		super(context);
	}

	public AttachmentsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AttachmentsImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first because getMeasuredWidth only holds the width after it.
        // For example, a 240 px wide result becomes 240 by 240, whatever height was measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Set the image view to a square dimension
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
