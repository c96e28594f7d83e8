package buypodstate

/** The buy-pod promo video screen's state, under the name its screen imports. */
typealias BuyPodPromoVideoViewState = buypod.BuyPodPromoVideoState
