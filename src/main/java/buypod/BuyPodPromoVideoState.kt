package buypod

/**
 * The buy-pod promo video screen: whether the user may go on (pods are available), the promo
 * video's page and the support number from the support information, and whether the video's
 * loading cover still shows (until the page has finished loading).
 */
data class BuyPodPromoVideoState(
    val canContinue: Boolean = false,
    val videoUrl: String = "",
    val supportPhoneNumber: String = "",
    val isVideoVisible: Boolean = true
)
