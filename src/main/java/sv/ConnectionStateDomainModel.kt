package sv

/** Whether a device is connected, as the legacy API reports it. */
enum class ConnectionStateDomainModel { UNKNOWN, CONNECTED, DISCONNECTED }
