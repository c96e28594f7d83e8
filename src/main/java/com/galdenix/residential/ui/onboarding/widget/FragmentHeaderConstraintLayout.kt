/*
 * Builds a header from an inflated layout with a title text, a subtitle text and an info icon, and
 * applies optional XML attributes for the texts, subtitle hiding and background colour during
 * construction. The attribute array is read once in init and recycled in finally, even if a read
 * throws. After construction, callers replace the texts with setHeaderTitle and setSubtitle.
 * setInfoIconClickedAction stores a callback that the icon's click listener runs through
 * notifyInfoIconClicked.
 */
package com.galdenix.residential.ui.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import extensions.show
import residential.R

class FragmentHeaderConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Views are looked up lazily because the layout is only inflated in init.
    private val headerTextView: TextView by lazy { findViewById<TextView>(R.id.headerTextView) }
    private val subHeaderTextView: TextView by lazy { findViewById<TextView>(R.id.subHeaderTextView) }
    private val tipsInfoIcon: ImageView by lazy { findViewById<ImageView>(R.id.tipsInfoIcon) }

    /**
     * Starts as a do-nothing action, so a click before setInfoIconClickedAction runs nothing.
     */
    private var infoIconClickedAction: (() -> Unit)? = NoOpAction

    init {
        val inflater = LayoutInflater.from(context)
        // Inflation must come before any lazy view access below, or the lazy lookups would find no
        // views.
        inflater.inflate(R.layout.onboarding_header_layout, this, true)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.FragmentHeaderConstraintLayout)

        try {
            if (styledAttributes.hasValue(R.styleable.FragmentHeaderConstraintLayout_header_text)) {
                val headerText =
                    styledAttributes.getResourceId(
                        R.styleable.FragmentHeaderConstraintLayout_header_text, -1
                    )
                headerTextView.setText(headerText)
            }

            if (styledAttributes.hasValue(R.styleable.FragmentHeaderConstraintLayout_sub_header_text)) {
                val subHeaderText =
                    styledAttributes.getResourceId(
                        R.styleable.FragmentHeaderConstraintLayout_sub_header_text, -1
                    )
                subHeaderTextView.setText(subHeaderText)
            }

            // When this boolean is true the subtitle is set to GONE, removing its space; false or
            // absent leaves it as inflated.
            if (styledAttributes.hasValue(R.styleable.FragmentHeaderConstraintLayout_sub_header_hidden)) {
                val shouldShow =
                    styledAttributes.getBoolean(
                        R.styleable.FragmentHeaderConstraintLayout_sub_header_hidden,
                        false
                    )

                if (shouldShow) {
                    subHeaderTextView.visibility = View.GONE
                }
            }

            if (styledAttributes.hasValue(R.styleable.FragmentHeaderConstraintLayout_fragment_header_background)) {
                var headerColor =
                    styledAttributes.getColor(
                        R.styleable.FragmentHeaderConstraintLayout_fragment_header_background, -1
                    )

                // If getColor returns -1, the attribute's resource id, when present, is resolved
                // to its color value for setBackgroundColor.
                if (headerColor == -1) {
                    val headerColorRes = styledAttributes.getResourceId(
                        R.styleable.FragmentHeaderConstraintLayout_fragment_header_background, -1
                    )
                    if (headerColorRes != -1) {
                        headerColor = ContextCompat.getColor(context, headerColorRes)
                    }
                }

                // The colour goes to the first child view, not to this layout itself; if both
                // lookups give -1, that -1 is passed on unchanged.
                getChildAt(0).setBackgroundColor(headerColor)
            }
        } finally {
            // release the TypedArray so that it can be reused.
            styledAttributes.recycle()
        }
        // Clicks are forwarded so the current infoIconClickedAction is read at click time, letting
        // a later setInfoIconClickedAction take effect.
        tipsInfoIcon.setOnClickListener {
            notifyInfoIconClicked(it)
        }
    }

    private fun notifyInfoIconClicked(view: View) {
        infoIconClickedAction?.invoke()
    }

    fun setHeaderTitle(title: String) {
        headerTextView.text = title
    }

    /**
     * A null subtitle makes the view INVISIBLE, which keeps its space and its earlier text; for
     * example setSubtitle(null) after setSubtitle("A") still holds "A", hidden. Any non-null
     * string, even an empty one, shows the view.
     */
    fun setSubtitle(subHeaderText: String?) {
        val isUnknownSubHeaderText = subHeaderText == null
        subHeaderTextView.visibility = if (isUnknownSubHeaderText) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        if (!isUnknownSubHeaderText) {
            subHeaderTextView.text = subHeaderText
        }
    }

    /**
     * Replaces any earlier action, then calls the show extension on the icon.
     */
    fun setInfoIconClickedAction(action: () -> Unit) {
        infoIconClickedAction = action
        tipsInfoIcon.show()
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
}
