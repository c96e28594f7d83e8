/*
 * Shows a coloured signal-strength badge. The init block inflates the layout before the lazy view
 * lookups can run. Assigning signalStrength then sets the frame's stroke, the text colour and the
 * label from the chosen SignalStrength's resources.
 */
package com.galdenix.common.ui.connectionstrength.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ek.R

class ConnectionStrengthView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	init {
		inflate(context, R.layout.view_connection_strength, this)
	}

	private val connectionStrengthTextView: TextView by lazy { findViewById(R.id.connection_strength_text) }
	private val connectionStrengthBackground: FrameLayout by lazy { findViewById(R.id.connection_strength_view) }

	/**
	 * The default Excellent is never pushed to the views at construction, because the setter runs
	 * only on assignment; until then the layout's own look shows.
	 */
	var signalStrength: SignalStrength = SignalStrength.Excellent
		set(value) {
			// The badge is updated before the field is stored, so if setBadge throws, the property
			// keeps its old value.
			setBadge(value)
			field = value
		}

	private fun setBadge(strength: SignalStrength) {
		val color = ContextCompat.getColor(context, strength.colorResId)
		(connectionStrengthBackground.background as GradientDrawable).setStroke(2, color)
		connectionStrengthTextView.setTextColor(color)
		connectionStrengthTextView.text = resources.getString(strength.titleResId)
	}

	/**
	 * Each subclass pairs a label string resource with a colour resource, and setBadge resolves
	 * both.
	 */
	sealed class SignalStrength(
		@StringRes val titleResId: Int,
		@ColorRes val colorResId: Int,
	) {
		object Excellent :
			SignalStrength(titleResId = R.string.view_signal_badge_excellent_title, colorResId = R.color.good)
	}

}
