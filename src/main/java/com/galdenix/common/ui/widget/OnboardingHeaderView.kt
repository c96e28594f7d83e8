/*
 * Inflates the header layout into itself and keeps its title and description text views. The title
 * is set from the header_text attribute when the layout gives one. After that, the title changes
 * only through setTitle, and the description through either a string resource or the text
 * property.
 */
package com.galdenix.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenlafen.plume.iguana.R

/**
 * A screen's header: a title and a description under it, inflated from onboarding_header_layout;
 * the title may come from the layout's header_text attribute.
 */
class OnboardingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descriptionView: TextView

    init {
        inflate(context, R.layout.onboarding_header_layout, this)
        titleView = findViewById(R.id.headerTextView)
        descriptionView = findViewById(R.id.subHeaderTextView)
        // The attribute comes from the FragmentHeaderConstraintLayout styleable, so this view
        // shares that attribute name.
        val values = context.obtainStyledAttributes(attrs, R.styleable.FragmentHeaderConstraintLayout, defStyleAttr, 0)
        try {
            // A missing attribute leaves the title the inflated layout already shows.
            values.getString(R.styleable.FragmentHeaderConstraintLayout_header_text)?.let { titleView.text = it }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if setting the text throws.
            values.recycle()
        }
    }

    /**
     * This and the description property write the same view, so the last call wins.
     */
    fun setDescription(@StringRes description: Int) {
        descriptionView.setText(description)
    }

    /** The description's text. */
    var description: CharSequence
        get() = descriptionView.text
        set(value) {
            descriptionView.text = value
        }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }
}
