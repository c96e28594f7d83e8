package com.zenlafen.plume.core.billing

/** How a purchase flow ended, as PaymentManager.onPurchasesUpdated reports it to its listener. */
enum class PurchaseStatus {
    Success,
    UserCancelled,
    /** The user already owns the item. */
    Owned,
    /** Google Play does not recognise the app's billing configuration (DEVELOPER_ERROR). */
    MyBad,
}
