/*
 * A card with a title, a description, a left badge area and a right badge, set up from XML
 * attributes. The layout is inflated first. The attributes are then read only when attrs is not
 * null, and the lambda passes its TypedArray receiver to applyTypedArray. Missing text attributes
 * leave the layout's own text, except the description, which is hidden. The title and description
 * setters make their views visible again.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dl.applyAttributes
import dl.getBooleanOrDefault
import dl.getIntOrDefault
import dl.getResourceIdOrDefault
import ek.R
import oj.gone
import oj.justifyVisibility
import oj.show
import oj.visibleIf

class StepsCardView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private val actionTitle: TextView by lazy { findViewById(R.id.action_title_text) }
	private val actionDescription: TextView by lazy { findViewById(R.id.action_desc_text) }
	private val leftCountBadge: ImageView by lazy { findViewById(R.id.left_count_badge) }
	private val leftDynamicBadge: ImageView by lazy { findViewById(R.id.left_count_badge_dynamic) }
	private val leftOrdinalBadge: TextView by lazy { findViewById(R.id.left_count_badge_ordinal) }
	private val rightBadge: ImageView by lazy { findViewById(R.id.right_info_badge) }

	init {
		LayoutInflater.from(context).inflate(R.layout.view_steps_card_layout, this, true)
		// With null attrs, no attribute is read, so no view is hidden or changed from the inflated
		// layout.
		attrs?.let {
			it.applyAttributes(
				context,
				R.styleable.StepsCardView,
				defStyleAttr
			) {
				applyTypedArray(this)
			}
		}
	}

	var title: String
		get() = actionTitle.text.toString()
		set(value) {
			actionTitle.show()
			actionTitle.text = value
		}

	var description: String
		get() = actionDescription.text.toString()
		set(value) {
			actionDescription.show()
			actionDescription.text = value
		}

	private fun applyTypedArray(typedArray: TypedArray) {
		// Applying Action Title Text
		val headerTextId = typedArray.getResourceIdOrDefault(R.styleable.StepsCardView_card_header_text)
		// A value of -1 is taken to mean the attribute is absent, and the layout's text is kept.
		if (headerTextId != -1) actionTitle.setText(headerTextId)

		// Applying Sub Action Text
		val subHeaderTextId = typedArray.getResourceIdOrDefault(R.styleable.StepsCardView_card_sub_header_text)
		if (subHeaderTextId != -1) actionDescription.setText(subHeaderTextId)
		else actionDescription.gone()

		// Applying Left Side ImageView
		val leftDrawableResId = typedArray.getResourceIdOrDefault(R.styleable.StepsCardView_card_left_drawable)
		if (leftDrawableResId != -1) leftCountBadge.setImageResource(leftDrawableResId)

		val leftDynamicDrawableResId = typedArray.getResourceIdOrDefault(R.styleable.StepsCardView_card_left_drawable)
		if (leftDynamicDrawableResId != -1) leftDynamicBadge.setImageResource(leftDynamicDrawableResId)

		// Applying Right Side ImageView
		val rightDrawableResId = typedArray.getResourceIdOrDefault(R.styleable.StepsCardView_card_right_drawable)
		if (rightDrawableResId != -1) rightBadge.setImageResource(rightDrawableResId)
		val rightDrawableIsVisible = typedArray.getBooleanOrDefault(R.styleable.StepsCardView_card_right_drawable_isVisible)
		// Unlike the drawable above, the right badge's visibility is always set from this boolean,
		// whether or not a drawable was given.
		rightBadge.visibleIf(rightDrawableIsVisible)

		// Applying Left Side TextView
		val leftOrdinal = typedArray.getIntOrDefault(R.styleable.StepsCardView_card_left_circle_ordinal)
		// For example, an ordinal of 3 puts the text "3" in leftOrdinalBadge and calls
		// setLeftBadgeCountMode with true; without the attribute, it is called with false.
		if (leftOrdinal != -1) {
			setLeftBadgeCountMode()
			leftOrdinalBadge.text = leftOrdinal.toString()
		} else {
			setLeftBadgeCountMode(false)
		}
	}

	/**
	 * The count badge always gets the flag passed in, and the dynamic and ordinal badges get its
	 * opposite, so they always switch together.
	 */
	private fun setLeftBadgeCountMode(countMode: Boolean = true) {
		leftCountBadge.justifyVisibility(countMode)
		leftDynamicBadge.justifyVisibility(!countMode)
		leftOrdinalBadge.justifyVisibility(!countMode)
	}
}
