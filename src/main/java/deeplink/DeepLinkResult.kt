package deeplink

import com.android.billingclient.api.SkuDetails

/** Where a renewal leads: a partner's web page, or the store's product. */
sealed class DeepLinkResult {
    data class Link(val link: String) : DeepLinkResult()
    data class Details(val details: SkuDetails?) : DeepLinkResult()
}
