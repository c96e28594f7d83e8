package purchases

import com.android.billingclient.api.SkuDetails
import com.zenlafen.plume.core.billing.SkuDetailsStatus

/** The answer to a SKU details query: its status and the details found, keyed by sku. */
data class SkuDetailsResult(
    val status: SkuDetailsStatus,
    val skus: Map<String, SkuDetails>,
)
