package purchases

import com.android.billingclient.api.Purchase
import com.zenlafen.plume.core.billing.PurchaseStatus

/** The end of a purchase flow: its status and the purchases Google Play returned (may be empty). */
data class PurchaseResult(
    val status: PurchaseStatus,
    val purchases: List<Purchase>,
)
