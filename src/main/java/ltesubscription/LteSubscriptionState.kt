package ltesubscription

/** The state of the LTE backup subscription. */
enum class LteSubscriptionState {
    Inactive,
    Active
}
