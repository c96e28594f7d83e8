package ex

/** Whether the partner sells more pods to this location. */
enum class PodPurchaseTypeDomainModel { NotAvailable, Available }
