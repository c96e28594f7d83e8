/*
 * Finds the container layout inside the given upsell card on every call, so the result is null
 * until that layout exists.
 */
package com.galdenix.residential.ui.settings.widgets

import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlafen.plume.iguana.R

internal class RootViewLookup(
    private val cardView: UpsellSubscriptionInformationCardView,
) : Function0<ConstraintLayout?> {
    override fun invoke() =
        cardView.findViewById<ConstraintLayout>(R.id.upsell_subscription_information_container)
}
