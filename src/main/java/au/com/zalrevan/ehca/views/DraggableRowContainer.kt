/*
 * Lets a row be swiped horizontally. onInterceptTouchEvent records where a press starts and takes
 * over the gesture once horizontal movement reaches the touch slop. onTouchEvent then reports the
 * signed x displacement to the listener. The listener hears onTouch on a press, onDrag while
 * moving, and then either onRelease with the final displacement or onCancel.
 */
package au.com.zalrevan.ehca.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class DraggableRowContainer : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var isDragging = false
    private var touchStartX: Float? = null

    var listener: OnInterceptDragStartListener? = null

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        e ?: return super.onInterceptTouchEvent(e)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                touchStartX?.let { startX ->
                    if (abs(e.x - startX) >= ViewConfiguration.get(context).scaledTouchSlop) {
                        // Returning true takes the gesture from the children, so the following
                        // events arrive at onTouchEvent.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // The start is recorded even when no listener is set, because no later move can be
                // measured without it.
                touchStartX = e.x
                listener?.onTouch()
            }
            MotionEvent.ACTION_CANCEL -> touchStartX = null
            MotionEvent.ACTION_UP -> touchStartX = null
        }

        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        e ?: return super.onTouchEvent(e)

        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                touchStartX?.let { startX ->
                    val displacement = e.x - startX
                    // Inside the slop, before a drag has started, the event is consumed without
                    // telling the listener; with a slop of 8, a move of -5 is swallowed and -9
                    // starts the drag.
                    if (!isDragging && !(abs(displacement) >= ViewConfiguration.get(context).scaledTouchSlop)) {
                        return@onTouchEvent true
                    }

                    isDragging = true

                    listener?.onDrag(displacement)
                }

                return true
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Only a gesture with a recorded start notifies the listener, and the state is
                // cleared either way.
                touchStartX?.let {
                    if (e.action == MotionEvent.ACTION_UP) {
                        listener?.onRelease(e.x - it)
                    } else {
                        listener?.onCancel()
                    }
                }

                touchStartX = null
                isDragging = false

                return true
            }
        }

        // Consuming every other action keeps the rest of the gesture coming to this view.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    interface OnInterceptDragStartListener {
        fun onTouch()

        fun onDrag(displacement: Float)

        fun onRelease(displacement: Float)

        fun onCancel()
    }
}
