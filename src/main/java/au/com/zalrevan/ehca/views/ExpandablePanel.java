/*
 * Panel whose content child grows and shrinks between a collapsed height and its full measured
 * height. The content id, collapsed height and animation duration come from XML attributes; after
 * inflation the content is found by that id and set to the collapsed height. Each measure pass
 * records the content's unconstrained height in mContentHeight, which toggleExpand animates
 * toward. setExpanded either animates through toggleExpand or sets the height at once, and
 * mExpanded tracks the state either way.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.R;

/*
 * Attributes necessary for use are as follows:
 * 
 * collapsedHeight - defines the height of the collapsed panel
 * animationDuration - defines the duration in ms of the expand animation (default is 200ms)
 * content - reference of a child view which will contain the panel contents.
 * 
 * All other attributes should be put on child elements.
 */
public class ExpandablePanel extends LinearLayout {

	private final int mContentId;
	private View mContent;
	private boolean mExpanded = false;
	private int mCollapsedHeight = 0;
	private int mContentHeight = 0;
	private int mAnimationDuration = 0;

	public ExpandablePanel(Context context) {
		this(context, null);
	}

	public ExpandablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel, 0, 0);
		mCollapsedHeight = (int) a.getDimension(R.styleable.ExpandablePanel_collapsedHeight, 0.0f);
		mAnimationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, 200);

		int contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);

		if (contentId == 0) {
			throw new IllegalArgumentException("The content attribute is required and must refer "
					+ "to a valid child.");
		}

		mContentId = contentId;

		a.recycle();
	}

	public void setCollapsedHeight(int collapsedHeight) {
		mCollapsedHeight = collapsedHeight;
	}

	public void setAnimationDuration(int animationDuration) {
		mAnimationDuration = animationDuration;
	}

	public View getContent() {
		return mContent;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mContent = findViewById(mContentId);
		if (mContent == null) {
			throw new IllegalArgumentException("The content attribute must refer to an"
					+ " existing child.");
		}
		ViewGroup.LayoutParams lp = mContent.getLayoutParams();
		lp.height = mCollapsedHeight;
		mContent.setLayoutParams(lp);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure the full height of the child content for the expand animation.
		mContent.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mContentHeight = mContent.getMeasuredHeight();
		// super.onMeasure runs afterwards so the panel itself is measured with the content's
		// current, possibly collapsed, height params.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setExpanded(boolean expand, boolean animate) {	
		if (mExpanded != expand) {	
			if (animate) {
				toggleExpand();
			} else {
				// WRAP_CONTENT, rather than mContentHeight, lets the expanded content follow later
				// size changes. The flag is set here because no animation will flip it.
				int height = (expand) ? ViewGroup.LayoutParams.WRAP_CONTENT : mCollapsedHeight;
				ViewGroup.LayoutParams lp = mContent.getLayoutParams();
				lp.height = height;
				mContent.setLayoutParams(lp);
				mContent.requestLayout();
				mExpanded = expand;
			}
		}
	}
	
	public void toggleExpand() {
		Animation a = null;
		if (mExpanded) {
			a = new ExpandAnimation(mContentHeight, mCollapsedHeight);
		} else {
			// If no measure pass has run yet the height is still 0, so the content is measured
			// with 0 specs, which mean UNSPECIFIED, to get a target height.
			if (mContentHeight == 0) {
				mContent.measure(0, 0);
				mContentHeight = mContent.getMeasuredHeight();
			}
			a = new ExpandAnimation(mCollapsedHeight, mContentHeight);
		}
		a.setDuration(mAnimationDuration);
		// give the content a non-zero height before animating
		if (mContent.getLayoutParams().height == 0) {
			ViewGroup.LayoutParams lp = mContent.getLayoutParams();
			lp.height = 1;
			mContent.setLayoutParams(lp);
			mContent.requestLayout();
		}
		mContent.startAnimation(a);
		// The state flips as soon as the animation starts. A second call during the animation
		// therefore reverses from the full content height, not from the current height.
		mExpanded = !mExpanded;
	}

	private class ExpandAnimation extends Animation {

		private final int mStartHeight;
		private final int mDeltaHeight;

		public ExpandAnimation(int startHeight, int endHeight) {
			// A zero start becomes 1 while the delta still uses the given start. For example, 0 to
			// 300 gives heights of 1 + 300 × t, so 151 at t = 0.5.
			if (startHeight == 0) {
				mStartHeight = 1;
			} else mStartHeight = startHeight;
			mDeltaHeight = endHeight - startHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation transformation) {
			ViewGroup.LayoutParams lp = mContent.getLayoutParams();
			lp.height = (int) (mStartHeight + mDeltaHeight * interpolatedTime);
			mContent.setLayoutParams(lp);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}
}
