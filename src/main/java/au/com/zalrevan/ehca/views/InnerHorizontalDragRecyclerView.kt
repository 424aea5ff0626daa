/*
 * A RecyclerView meant to sit inside another scrolling view. Once a gesture has moved horizontally
 * past the touch slop, it stops intercepting that gesture and leaves the rest to its children. The
 * down point and the claimed flag reset on each new touch and again when the gesture ends.
 */
package au.com.zalrevan.ehca.views

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class InnerHorizontalDragRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    private var startDrag: PointF? = null
    private var childClaimedTouch = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    // User started touching
                    startDrag = PointF(it.x, it.y)
                    childClaimedTouch = false
                }
                MotionEvent.ACTION_MOVE -> {
                    startDrag?.let { startPoint ->
                        // Check if the movement is horizontal
                        val dragVector = PointF(it.x - startPoint.x, it.x - startPoint.x)
                        // Only the x distance is compared: with a slop of, say, 8 px, a move from
                        // x=100 to x=108 sets the flag.
                        if (abs(dragVector.x) >= ViewConfiguration.get(context).scaledTouchSlop) {
                            childClaimedTouch = true
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startDrag = null
                    childClaimedTouch = false
                }
            }
        }

        // Once the flag is set, super is skipped and false is returned for the rest of the
        // gesture.
        return !childClaimedTouch && super.onInterceptTouchEvent(e)
    }

}
