/*
 * A ConstraintLayout that inflates its own blur layout. It can replace its background with a
 * blurred snapshot of its current content and cover itself with a tinted overlay view. Styled
 * attributes read in init set the radius, tint colour resource, tint alpha and whether to blur on
 * attach. onAttachedToWindow then applies these settings outside edit mode. setBlurRadius blurs at
 * once and stores the radius for later attaches.
 */
package com.zenlafen.plume.presentation.custom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.AttributeStyleables

import blur.blur
import blur.captureBitmap

import com.zenlafen.plume.iguana.R

class BlurredConstraintLayout(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * This two-argument constructor is the one layout inflation uses; it delegates with
     * defStyleAttr 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The overlay is looked up lazily because it exists only after init inflates blur_layout into
     * this view.
     */
    private val imgTintOverlay: View by lazy {
        findViewById<View>(R.id.imgTintOverlay)
    }

    private var blurRadius: Float = 25f
    /**
     * -1 means no tint colour is set, and applyTint then does nothing.
     */
    private var tintColorRes: Int = -1
    private var tintAlpha: Int = 255
    private var blurOnAttach: Boolean = false

    init {
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.blur_layout, this, true)
        context.obtainStyledAttributes(
            attributeSet,
            AttributeStyleables.BlurredConstraintLayout
        ).apply {
            // Indices into the BlurredConstraintLayout styleable
            try {
                if (hasValue(3)) {
                    blurOnAttach = getBoolean(3, false)
                }
                if (hasValue(0)) {
                    blurRadius = getFloat(0, 25f)
                }
                if (hasValue(2)) {
                    tintColorRes = getResourceId(2, -1)
                }
                if (hasValue(1)) {
                    tintAlpha = getInteger(1, 255)
                }
            } finally {
                // Recycling in finally releases the TypedArray even when one of the reads throws.
                recycle()
            }
        }
    }

    /** Blurs what the layout shows now by [radius]; later attaches blur by it too. */
    fun setBlurRadius(radius: Float) {
        blurRadius = radius
        applyBlur(radius)
    }

    private fun applyBlur(blurRadius: Float) {
        val resources = resources
        // The snapshot is taken of the layout as drawn now, so later content changes are not
        // reflected until the blur is applied again.
        val bitmap = captureBitmap()
        val outputBitmap = bitmap.blur(
            blurRadius,
            context!!.applicationContext
        )
        val blurredDrawable = BitmapDrawable(resources, outputBitmap)
        background = blurredDrawable
    }

    private fun applyTint(tintColorRes: Int, tintAlpha: Int) {
        // The tint applies only when a colour is set and the alpha is 1 to 255; for example, an
        // alpha of 128 gives the colour at about half opacity. Otherwise the overlay is left
        // untouched.
        if (tintColorRes != -1 && tintAlpha > 0 && tintAlpha <= 255) {
            val color = ContextCompat.getColor(context!!, tintColorRes)
            imgTintOverlay.setBackgroundColor(ColorUtils.setAlphaComponent(color, tintAlpha))
            imgTintOverlay.visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blurring and tinting are skipped in the layout editor preview.
        if (isInEditMode) {
            return
        }
        if (blurOnAttach) {
            applyBlur(blurRadius)
        }
        applyTint(tintColorRes, tintAlpha)
    }
}
