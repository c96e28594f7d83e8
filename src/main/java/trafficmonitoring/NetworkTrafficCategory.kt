package trafficmonitoring

/** A kind of traffic seen on the network, and how many devices used it. */
data class NetworkTrafficCategory(
    val id: String,
    val name: String,
    val devicesCount: Int
)
