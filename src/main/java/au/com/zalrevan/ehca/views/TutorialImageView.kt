/*
 * Shows an image and can hold a tutorial hit area. When debugEnabled is true, it draws that area's
 * target rectangle in translucent green over the image, followed by a set of outlined rectangles.
 */
package au.com.zalrevan.ehca.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import au.com.zalrevan.ehca.fragments.tutorial.TutorialHitArea

class TutorialImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private val debugEnabled = false

    var hitArea: TutorialHitArea? = null

    /**
     * An alpha of 120 out of 255 keeps the overlay about half transparent so the image underneath
     * stays visible.
     */
    private val hitAreaPaint = Paint().apply {
        color = Color.GREEN
        alpha = 120
    }

    private val gridPaint = Paint().apply {
        strokeWidth = 1f
        style = Paint.Style.STROKE
        color = Color.BLACK
        alpha = 120
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (debugEnabled) hitArea?.let {
            // getTargetArea is given the view's current pixel width and height.
            canvas.drawRect(it.getTargetArea(width, height), hitAreaPaint)
            // Each step is a tenth of the view size, so a 500 px wide view gives x steps of 50 px.
            val interval = width / 10.0f
            val intervalHeight = height / 10.0f
            (0..10).forEach { i ->
                (0..10).forEach { j ->
                    canvas?.drawRect(interval * i, intervalHeight * j, interval * (9 - i), intervalHeight * (9 - j), gridPaint)
                }
            }
        }
    }

}
