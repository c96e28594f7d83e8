/*
 * Connects a terms-of-sale reporter callback to the initial subscription fragment. When details
 * arrive, it shows the terms-of-sale container and copies the type and price into the fragment. It
 * also makes the checkbox link open the given terms URL and keeps the check state in the
 * fragment's acceptance flag.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import android.view.View
import subscription.TermsOfSaleReporter

class HandleSubscriptionDetailsAdapter(
    val fragment: InitialMembershipSubscriptionFragment
) : TermsOfSaleReporter {

    override fun onSubscriptionDetailsReceived(
        subscriptionType: String,
        subscriptionPrice: String,
        termsOfSaleUrl: String
    ) {
        fragment.termsOfSaleContainerView.visibility = View.VISIBLE
        fragment.subscriptionType = subscriptionType
        fragment.subscriptionPrice = subscriptionPrice
        fragment.termsOfSaleCheckBoxView.setOnLinkClickedListener { fragment.openTermsOfSale(termsOfSaleUrl) }
        fragment.termsOfSaleCheckBoxView.setOnCheckChangedListener { isChecked -> fragment.isTermsOfSaleAccepted = isChecked }
        // Restores the box from the fragment's flag, so a repeated callback keeps an earlier
        // acceptance.
        fragment.termsOfSaleCheckBoxView.setChecked(fragment.isTermsOfSaleAccepted)
    }

    // Adapters wrapping the same fragment are interchangeable.
    override fun equals(other: Any?): Boolean =
        other is HandleSubscriptionDetailsAdapter && fragment == other.fragment

    override fun hashCode(): Int = fragment.hashCode()
}
