/*
 * Finds the subtitle text view inside the given upsell card on each call, returning null when it
 * is absent.
 */
package com.galdenix.residential.ui.settings.widgets

import android.widget.TextView
import com.zenlafen.plume.iguana.R

internal class SubtitleLookup(
    private val cardView: UpsellSubscriptionInformationCardView,
) : Function0<TextView?> {
    override fun invoke() =
        cardView.findViewById<TextView>(R.id.upsell_subscription_information_subtitle)
}
