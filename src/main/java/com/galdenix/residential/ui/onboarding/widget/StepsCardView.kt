package com.galdenix.residential.ui.onboarding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.gone
import extensions.show
import residential.R

/**
 * Step card with a title, an optional description, and a left badge that is either a drawable or a
 * number.
 */
class StepsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // Views are looked up lazily because the layout is only inflated in init.
    private val actionTitleText: TextView by lazy { findViewById<TextView>(R.id.action_title_text) }
    private val actionDescText: TextView by lazy { findViewById<TextView>(R.id.action_desc_text) }
    private val leftCountBadge: ImageView by lazy { findViewById<ImageView>(R.id.left_count_badge) }
    private val rightInfoBadge: ImageView by lazy { findViewById<ImageView>(R.id.right_info_badge) }
    private val leftCountBadgeOrdinal: TextView by lazy { findViewById<TextView>(R.id.left_count_badge_ordinal) }
    private val leftCountBadgeDynamic: View by lazy { findViewById<View>(R.id.left_count_badge_dynamic) }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_connect_pieces_card_layout, this, true)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.StepsCardView)

        // Declared outside the try so both branches assign it. It is then read after the
        // TypedArray is recycled.
        val usesDynamicBadge: Boolean

        try {
            if (styledAttrs.hasValue(R.styleable.StepsCardView_card_header_text)) {
                val titleText =
                    styledAttrs.getResourceId(R.styleable.StepsCardView_card_header_text, -1)
                actionTitleText.setText(titleText)
            }

            // Without this attribute the description starts GONE. setDescriptionText shows it
            // again.
            if (styledAttrs.hasValue(R.styleable.StepsCardView_card_sub_header_text)) {
                val descText =
                    styledAttrs.getResourceId(R.styleable.StepsCardView_card_sub_header_text, -1)
                actionDescText.setText(descText)
            } else {
                actionDescText.gone()
            }

            if (styledAttrs.hasValue(R.styleable.StepsCardView_card_left_drawable)) {
                val leftDrawable =
                    styledAttrs.getResourceId(
                        R.styleable.StepsCardView_card_left_drawable,
                        R.drawable.icon_ob_badge
                    )
                leftCountBadge.setImageResource(leftDrawable)
            }

            if (styledAttrs.hasValue(R.styleable.StepsCardView_card_left_drawable)) {
                val rightDrawable =
                    styledAttrs.getResourceId(
                        R.styleable.StepsCardView_card_right_drawable,
                        R.drawable.icon_info
                    )
                rightInfoBadge.setImageResource(rightDrawable)
            }
            if (styledAttrs.hasValue(R.styleable.StepsCardView_card_left_circle_ordinal)) {
                // The fallback 1 does not apply here because hasValue was checked. For example, an
                // ordinal of 3 shows "3".
                val ordinal = styledAttrs.getInt(R.styleable.StepsCardView_card_left_circle_ordinal, 1)
                leftCountBadgeOrdinal.text = ordinal.toString()
                usesDynamicBadge = true
            } else {
                usesDynamicBadge = false
            }
        } finally {
            styledAttrs.recycle()
        }
        // Runs after recycle because it needs only the flag, not the attributes.
        setDynamicCountBadge(usesDynamicBadge)
    }

    /**
     * The badge not in use is INVISIBLE rather than GONE, so it keeps its space and switching does
     * not change the card's layout.
     */
    fun setDynamicCountBadge(use: Boolean) {
        leftCountBadge.visibility = if (use) View.INVISIBLE else View.VISIBLE
        leftCountBadgeDynamic.visibility = if (use) View.VISIBLE else View.INVISIBLE
        leftCountBadgeOrdinal.visibility = if (use) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Shown first because init may have made it GONE.
     */
    fun setDescriptionText(text: String) {
        actionDescText.show()
        actionDescText.text = text
    }

    fun setTitleText(text: String) {
        actionTitleText.text = text
    }
}
