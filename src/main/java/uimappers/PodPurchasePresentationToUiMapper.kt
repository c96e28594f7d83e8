package uimappers

import model.PodPurchaseUiModel
import purchase.PodPurchaseType

/** How the buy-pods button looks for an offer: the default offer keeps the layout's label, enabled. */
class PodPurchasePresentationToUiMapper {
    fun toUi(podPurchaseType: PodPurchaseType): PodPurchaseUiModel = when (podPurchaseType) {
        PodPurchaseType.Default -> PodPurchaseUiModel.Default
        PodPurchaseType.None -> PodPurchaseUiModel(label = 0, isEnabled = false)
    }
}
