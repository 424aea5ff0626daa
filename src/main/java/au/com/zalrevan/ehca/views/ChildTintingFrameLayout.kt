/*
 * Draws all its children tinted. dispatchDraw renders them into an offscreen layer whose paint
 * carries a LightingColorFilter built from the text_default colour, so each channel is multiplied
 * by that colour and then has it added.
 */
package au.com.zalrevan.ehca.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import au.com.zalrevan.ehca.R

class ChildTintingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val paint: Paint

    init {
        val color = ResourcesCompat.getColor(resources, R.color.text_default, null)
        paint = Paint().apply {
            colorFilter = LightingColorFilter(color, color)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.saveLayer(null, paint)
        super.dispatchDraw(canvas)
        // Restoring pops the layer and composites the children through the filter onto the canvas.
        canvas.restore()
    }
}
