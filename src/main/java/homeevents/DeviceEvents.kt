package homeevents

/** What the device lists post on the app's bus (bus.AppBus). */
object DeviceEvents {

    /** The user tapped the device with this MAC address. */
    data class DeviceSelectedEvent(val mac: String)
}
