/*
 * Shows two text views, and tapping either one hides it and reveals the other with an animation of
 * the short duration from resources. At construction the layout is inflated, then the XML
 * attributes are read, then the click listeners are attached. The secondary style and colour fall
 * back to the primary ones when they are not given. Colours, whether from XML or from the public
 * setters, are colour resource ids, which ContextCompat resolves.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import oj.hideAnimated
import oj.showAnimated
import y30.R

class SwitchableTextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lazy lookups only work after the inflate in init has added these children.
     */
    private val firstTextView: TextView by lazy { findViewById(R.id.text_view_first) }
    private val secondTextView: TextView by lazy { findViewById(R.id.text_view_second) }

    /**
     * Declared above init, so it is set before setupClickListeners captures it in the listeners.
     */
    private val animationDuration =
        resources.getInteger(R.integer.animation_duration_short).toLong()

    init {
        inflate(context, R.layout.show_hide_text_view, this)
        // Must follow the inflate, since it writes to the child text views.
        applyStyleAttributes()
        setupClickListeners()
    }

    private fun applyStyleAttributes() {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchableTextView)
        try {
            // Apply primary text
            if (typedArray.hasValue(R.styleable.SwitchableTextView_textPrimary)) {
                firstTextView.text =
                    typedArray.getString(R.styleable.SwitchableTextView_textPrimary)
            }

            // Apply secondary text
            if (typedArray.hasValue(R.styleable.SwitchableTextView_textSecondary)) {
                secondTextView.text =
                    typedArray.getString(R.styleable.SwitchableTextView_textSecondary)
            }

            // Apply primary text style
            val primaryTextStyle = if (typedArray.hasValue(R.styleable.SwitchableTextView_textStyle)) {
                typedArray.getResourceId(R.styleable.SwitchableTextView_textStyle, 0)
            } else {
                R.style.Line // Default text style
            }
            // The appearance is applied before the colours below, so an explicit or default colour
            // overrides any colour the style carries.
            applyTextStyle(firstTextView, primaryTextStyle)

            // Apply secondary text style
            val secondaryTextStyle = if (typedArray.hasValue(R.styleable.SwitchableTextView_textStyleSecondary)) {
                typedArray.getResourceId(R.styleable.SwitchableTextView_textStyleSecondary, 0)
            } else {
                // For example, with only textStyle set, both texts get that style; with neither
                // set, both get Line.
                primaryTextStyle // Use primary style if secondary style is not provided
            }
            applyTextStyle(secondTextView, secondaryTextStyle)

            // Apply primary text color
            val primaryTextColor = if (typedArray.hasValue(R.styleable.SwitchableTextView_color)) {
                // This stores a resource id, not a colour value; setPrimaryTextColor turns it into
                // a colour.
                typedArray.getResourceId(R.styleable.SwitchableTextView_color, 0)
            } else {
                R.color.grey // Default color
            }
            setPrimaryTextColor(primaryTextColor)

            // Apply secondary text color
            val secondaryTextColor = if (typedArray.hasValue(R.styleable.SwitchableTextView_colorSecondary)) {
                typedArray.getResourceId(R.styleable.SwitchableTextView_colorSecondary, 0)
            } else {
                primaryTextColor // Use primary color if secondary color is not provided
            }
            setSecondaryTextColor(secondaryTextColor)
        } finally {
            // Recycling in finally returns the array even if a lookup or style call throws.
            typedArray.recycle()
        }
    }



    private fun applyTextStyle(textView: TextView, styleResId: Int) {
        // The one-argument setTextAppearance exists from API 23; older devices need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(styleResId)
        } else {
            textView.setTextAppearance(textView.context, styleResId)
        }
    }
    private fun setupClickListeners() {
        // Tapping the shown text swaps it for the other one
        firstTextView.setOnClickListener {
            firstTextView.hideAnimated(animationDuration)
            secondTextView.showAnimated(animationDuration)
        }

        secondTextView.setOnClickListener {
            secondTextView.hideAnimated(animationDuration)
            firstTextView.showAnimated(animationDuration)
        }
    }

    /**
     * Expects a colour resource id such as R.color.grey. A raw ARGB int is not a resource id, so
     * getColor cannot resolve it.
     */
    fun setPrimaryTextColor(color: Int) {
        firstTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setSecondaryTextColor(color: Int) {
        secondTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTextColor(color: Int) {
        setPrimaryTextColor(color)
        setSecondaryTextColor(color)
    }

}
