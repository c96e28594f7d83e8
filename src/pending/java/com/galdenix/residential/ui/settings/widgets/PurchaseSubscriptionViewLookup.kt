/*
 * Finds the purchase action view inside the given upsell card on each call, returning null when
 * that id is absent.
 */
package com.galdenix.residential.ui.settings.widgets

import android.view.View
import com.zenlafen.plume.iguana.R

internal class PurchaseSubscriptionViewLookup(
    private val cardView: UpsellSubscriptionInformationCardView,
) : Function0<View?> {
    override fun invoke() =
        cardView.findViewById<View>(R.id.upsell_subscription_information_purchase_action)
}
