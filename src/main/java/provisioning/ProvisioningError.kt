package provisioning

/** Why signing in with the ISP's automatic (IP) login did not finish. */
sealed class ProvisioningError {
    /** The cloud refused or failed the request. */
    class Failure(val cause: Throwable) : ProvisioningError()

    /** The phone has no connection to reach the cloud. */
    object NetworkUnavailable : ProvisioningError()

    /** The account is still being set up on the cloud's side. */
    object Pending : ProvisioningError()
}
