/*
 * Builds a card-shaped menu tile by inflating its own label and icon layout into itself, then
 * applying elevation, corner radius and any XML label or icon attributes. Afterwards callers can
 * change the text with setLabel, fetch a tinted icon from a URL with loadIcon, or disable the tile
 * so it flattens and fades.
 */
package au.com.zalrevan.ehca.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import au.com.zalrevan.ehca.R

import com.squareup.picasso.Picasso

class HomeMenuTile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    val label: TextView
    val icon: AppCompatImageView

    init {
        // Inflation must come before the findViewById calls, because the label and icon views
        // exist only once this layout is attached to the tile.
        LayoutInflater.from(context).inflate(R.layout.view_home_menu_tile, this)
        cardElevation = resources.getDimension(R.dimen.home_menu_tile_elevation)
        radius = resources.getDimension(R.dimen.home_menu_tile_corner_radius)
        label = findViewById(R.id.label)
        icon = findViewById(R.id.icon)

        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HomeMenuTile, 0, 0)
            setLabel(attributes.getString(R.styleable.HomeMenuTile_label))
            // A resource id of 0 means the attribute was not set, so the icon keeps whatever the
            // layout gave it.
            attributes.getResourceId(R.styleable.HomeMenuTile_iconImage, 0).takeIf { it != 0 }?.let {
                icon.setImageResource(it)
            }
            attributes.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled tiles lose their shadow and drop to 40 percent opacity, while re-enabling uses
        // card_elevation rather than the elevation set in init.
        cardElevation = if (enabled) resources.getDimension(R.dimen.card_elevation) else 0.0f
        alpha = if (enabled) 1.0f else 0.4f
    }

    fun setLabel(labelText: String?) {
        label.text = labelText
    }

    fun loadIcon(iconUrl: String?) {
        try {
            // The tint is applied even when iconUrl is null, and in that case the current image is
            // left unchanged.
            icon.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.color_on_button_tile, null))
            iconUrl?.let { Picasso.with(context).load(it).into(icon) }
        } catch (e: Exception) {
            Log.e("HomeMenuTile", "error loading menu icon $iconUrl", e)
        }
    }
}
