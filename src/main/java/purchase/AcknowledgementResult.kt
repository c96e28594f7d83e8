package purchase

/** How a bought membership was reported: the cloud took it, the cloud refused, or the store did. */
enum class AcknowledgementResult {
    ApiSuccess,
    ApiFailed,
    BillingFailed,
}
