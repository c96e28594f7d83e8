/*
 * Shows one app's row: icon, name, usage text and an animated progress line. The setters write
 * straight into the views inflated in init. Each image setter shows the image view before filling
 * it. setLineColor tints only the progress layer of the line's drawable.
 */
package com.galdenix.residential.ui.apptime.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galdenix.common.ui.core.widgets.AnimatedProgressBar
import oj.ImageLoader
import oj.ViewUtils
import v00.R

class AppTimeUsageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val imageView by lazy { findViewById<ImageView>(R.id.image_view) }
    private val nameView by lazy { findViewById<TextView>(R.id.name_view) }
    private val progressLineView by lazy { findViewById<AnimatedProgressBar>(R.id.progress_line_view) }
    private val usageView by lazy { findViewById<TextView>(R.id.usage_view) }

    init {
        View.inflate(context, R.layout.app_time_usage_view, this)
    }

    /**
     * The image view is shown before the load starts, so it is visible while the image is being
     * loaded.
     */
    fun loadImage(imgUrl: String) {
        ViewUtils.show(imageView)
        ImageLoader.loadImage(imageView, imgUrl)
    }

    /**
     * Takes a string resource; the name property takes plain text, and both write the same view.
     */
    fun setName(@StringRes name: Int) {
        nameView.setText(name)
    }

    var name: String
        get() = nameView.text.toString()
        set(value) {
            nameView.text = value
        }

    fun setImage(@DrawableRes image: Int) {
        ViewUtils.show(imageView)
        imageView.setImageResource(image)
    }

    fun setImage(icon: Drawable) {
        ViewUtils.show(imageView)
        imageView.setImageDrawable(icon)
    }

    var usage: String
        get() = usageView.text.toString()
        set(value) {
            usageView.text = value
        }

    /**
     * If the progress drawable is not a LayerDrawable, the safe cast yields null and nothing is
     * tinted.
     */
    fun setLineColor(@ColorRes color: Int) {
        val drawable = progressLineView.progressDrawable as? LayerDrawable
        // Layer 1 of the progress drawable is the filled progress line
        drawable?.getDrawable(1)?.let {
            // The color resource is resolved through the view's context.
            DrawableCompat.setTint(it, ContextCompat.getColor(context, color))
        }
    }

    /**
     * The value goes to the bar as given; nothing here clamps it.
     */
    fun setLinePercentage(percentage: Int) {
        progressLineView.setProgressAnimated(percentage)
    }

}
