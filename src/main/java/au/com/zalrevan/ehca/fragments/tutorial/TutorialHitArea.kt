/*
 * Describes a tap target as percentages of an image, so the same area fits any displayed size.
 */
package au.com.zalrevan.ehca.fragments.tutorial

import android.graphics.Rect

data class TutorialHitArea(val left:Float, val top:Float,
                           val width:Float, val height:Float) {
    private val minX = left
    private val minY = top
    private val maxX = minX + width
    private val maxY = minY + height
    /**
     * Scales each edge by image size / 100 and truncates. For example, left 10, top 20, width 30,
     * height 10 on a 400×800 image gives Rect(40, 160, 160, 240).
     */
    fun getTargetArea(imageWidth: Int, imageHeight: Int): Rect =
            Rect((minX * imageWidth.toFloat() / 100f).toInt(),
                    (minY * imageHeight.toFloat() / 100f).toInt(),
                    (maxX * imageWidth.toFloat() / 100f).toInt(),
                    (maxY * imageHeight.toFloat() / 100f).toInt())
}
