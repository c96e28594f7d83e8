package domain

/** Who owns the LTE service: nobody, the customer, or the service provider for the customer. */
sealed class ServiceOwnerState {
    object None : ServiceOwnerState()
    object Customer : ServiceOwnerState()
    object Csp : ServiceOwnerState()
}
