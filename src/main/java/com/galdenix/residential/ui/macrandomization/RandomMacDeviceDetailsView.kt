/*
 * A card view that inflates its own layout, draws a rounded-card background and hands any tap on
 * the whole card to a replaceable listener.
 */
package com.galdenix.residential.ui.macrandomization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdenix.residential.R

class RandomMacDeviceDetailsView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Starts as a no-op so a tap before a caller assigns a listener does nothing instead of
     * failing; callers replace it to react to taps.
     */
    var randomMacClickListener: RandomMacClickListener = NoOpRandomMacClickListener()

    init {
        inflate(context, R.layout.view_random_mac_device_details, this)
        setBackgroundResource(R.drawable.random_mac_round_corners_card_background)

        // The listener is set on the root view, so a tap anywhere on the card lands here unless a
        // child view handles the click itself.
        setOnClickListener { onDetailsClicked(it) }
    }

    interface RandomMacClickListener {
        fun onClick()
    }

    class NoOpRandomMacClickListener : RandomMacClickListener {
        override fun onClick() = Unit
    }

    private fun onDetailsClicked(v: View) {
        randomMacClickListener.onClick()
    }
}
