package timeoutcontract

/** Whose internet a timeout pauses: the whole location, or one person's devices. */
object DeviceOwnerTimeoutContract {

    sealed class DeviceOwnerTimeoutQuery {
        object Location : DeviceOwnerTimeoutQuery()
        data class Person(val personId: String) : DeviceOwnerTimeoutQuery()
    }

    /** A new person has no timeout of their own: it follows the location's. */
    val Default: DeviceOwnerTimeoutQuery = DeviceOwnerTimeoutQuery.Location
}
