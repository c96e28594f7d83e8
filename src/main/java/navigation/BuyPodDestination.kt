package navigation

import presentation.PresentationDestination

/** Where the buy-pod promo video screen goes. */
sealed class BuyPodDestination : PresentationDestination {
    /** On to buying pods, from the screen's [entryPoint]. */
    data class Continue(val entryPoint: String?) : BuyPodDestination()
}
