/*
 * Onboarding step card: the constructor inflates a card layout into this view, fills the title,
 * description and two badge images from styled attributes, and sets an ordinal number when one is
 * given. Whether an ordinal was read decides, once, which left badge is shown: the static image,
 * or the dynamic image with its number. Title and description can be replaced later, and all child
 * lookups go through findCachedView's lazily created map.
 */
package com.zenlafen.plume.presentation.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.hide
import views.show
import com.zenlafen.plume.iguana.R

class StepsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    init {

        LayoutInflater.from(context).inflate(R.layout.view_connect_pieces_card_layout, this, true)

        // Becomes true only when the ordinal attribute is present, and is applied after the array
        // is recycled, so the badge mode is fixed during construction.
        var dynamicBadgeVisible = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.StepsCardView)
        try {
            if (array.hasValue(0)) {
                findCachedView<AppCompatTextView>(R.id.action_title_text).setText(
                    array.getResourceId(
                        0,
                        -1
                    )
                )
            }

            // A card with no description attribute gets its description view hidden;
            // setDescriptionText shows it again before setting text.
            if (array.hasValue(4)) {
                findCachedView<AppCompatTextView>(R.id.action_desc_text).setText(
                    array.getResourceId(
                        4,
                        -1
                    )
                )
            } else {
                findCachedView<AppCompatTextView>(R.id.action_desc_text).hide()
            }

            if (array.hasValue(2)) {
                // The default drawable passed here applies only when the attribute exists but does
                // not resolve to a resource id.
                findCachedView<AppCompatImageView>(R.id.left_count_badge).setImageResource(
                    array.getResourceId(
                        2,
                        R.drawable.icon_ob_badge
                    )
                )
            }

            if (array.hasValue(3)) {
                findCachedView<AppCompatImageView>(R.id.right_info_badge).setImageResource(
                    array.getResourceId(
                        3,
                        R.drawable.icon_info
                    )
                )
            }

            if (array.hasValue(1)) {
                // An ordinal of 3 is shown as the text "3" in the ordinal view.
                val badgeOrdinal =
                    array.getInt(1, 1).toString()

                findCachedView<AppCompatTextView>(R.id.left_count_badge_ordinal)
                    .setText(badgeOrdinal)

                dynamicBadgeVisible = true
            }
        } finally {
            array.recycle()
        }

        setDynamicBadgeVisible(dynamicBadgeVisible)
    }

    /**
     * The two modes are exclusive: true hides the static badge and shows the dynamic badge and
     * ordinal, false does the reverse. INVISIBLE keeps each view's space, so the card's layout
     * does not shift between modes.
     */
    private fun setDynamicBadgeVisible(visible: Boolean) {
        if (visible) {
            findCachedView<AppCompatImageView>(R.id.left_count_badge).setVisibility(View.INVISIBLE)
            findCachedView<AppCompatImageView>(R.id.left_count_badge_dynamic).setVisibility(View.VISIBLE)
            findCachedView<AppCompatTextView>(R.id.left_count_badge_ordinal).setVisibility(View.VISIBLE)

        } else {
            findCachedView<AppCompatImageView>(R.id.left_count_badge).setVisibility(View.VISIBLE)
            findCachedView<AppCompatImageView>(R.id.left_count_badge_dynamic).setVisibility(View.INVISIBLE)
            findCachedView<AppCompatTextView>(R.id.left_count_badge_ordinal).setVisibility(View.INVISIBLE)

        }
    }

    fun setDescriptionText(text: String) {
        findCachedView<AppCompatTextView>(R.id.action_desc_text)
            .apply {
                show()
            }
        findCachedView<AppCompatTextView>(R.id.action_desc_text)
            .apply {
                setText(text)
            }
    }

    fun setTitleText(text: String) {
        findCachedView<AppCompatTextView>(R.id.action_title_text)
            .apply {
                setText(text)
            }
    }

    // Looks a child view up by id once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null result is stored too, so an id that is not found is looked up again on every
        // call.
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view as T
    }

}
