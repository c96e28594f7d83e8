package com.galdenix.wifi.domain.subscription.model

/** Represents where the user will be routed based off of their current membership state. */
sealed class MembershipFlowStateModel {
    object InAppPurchase : MembershipFlowStateModel()
    /**
     * Only this route carries data: the url to open.
     */
    data class WebStorePurchase(val url: String) : MembershipFlowStateModel()
}
