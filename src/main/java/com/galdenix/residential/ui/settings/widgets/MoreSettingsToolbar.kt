/*
 * Exposes an inflated toolbar's title and subtitle text views as plain properties, so callers can
 * move, resize, scale and fade them without touching the child views. Both views are looked up
 * lazily on first access, after the init block has inflated the layout.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R
import layouts.inflate

class MoreSettingsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val titleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_title) }
    private val subtitleView by lazy { findViewById<TextView>(R.id.location_settings_toolbar_subtitle) }

    init {
        inflate(R.layout.toolbar_location_settings, true)
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var titleX: Float
        get() = titleView.x
        set(x) {
            titleView.x = x
        }

    var titleY: Float
        get() = titleView.y
        set(y) {
            titleView.y = y
        }

    /**
     * The getter reports the laid-out width in pixels, so a width just set shows up only after the
     * next layout pass; height works the same way.
     */
    var titleWidth: Int
        get() = titleView.width
        set(width) {
            titleView.width = width
        }

    var titleHeight: Int
        get() = titleView.height
        set(height) {
            titleView.height = height
        }

    /**
     * Read and written in pixels: writing back a read value of 42 keeps 42 px, where the plain
     * setTextSize would take it as 42 sp.
     */
    var titleTextSize: Float
        get() = titleView.textSize
        set(textSize) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

    /**
     * Reads scaleX alone; the setter keeps X and Y equal, so this value matches both as long as
     * scale is changed only here.
     */
    var titleScale: Float
        get() = titleView.scaleX
        set(scale) {
            titleView.scaleX = scale
            titleView.scaleY = scale
        }

    var subtitle: String
        get() = subtitleView.text.toString()
        set(value) {
            subtitleView.text = value
        }

    var subtitleAlpha
        get() = subtitleView.alpha
        set(alpha) {
            subtitleView.alpha = alpha
        }

    var subtitleY
        get() = subtitleView.y
        set(y) {
            subtitleView.y = y
        }
}
