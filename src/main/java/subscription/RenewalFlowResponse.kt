package subscription

/** Why a renewal flow stopped. */
enum class RenewalFlowResponse {
    Owned,
    Cancelled,
    Error,
}
