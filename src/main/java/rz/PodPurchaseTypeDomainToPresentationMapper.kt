package rz

import ex.PodPurchaseTypeDomainModel
import purchase.PodPurchaseType

/** The partner's pod offer as the pods list's action. */
class PodPurchaseTypeDomainToPresentationMapper {
    fun map(input: PodPurchaseTypeDomainModel): PodPurchaseType = when (input) {
        PodPurchaseTypeDomainModel.Available -> PodPurchaseType.Default
        PodPurchaseTypeDomainModel.NotAvailable -> PodPurchaseType.None
    }
}
