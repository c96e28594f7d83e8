package bus

/** The app's event bus under the name the network picture registers with. */
typealias BusRegistry = AppBus
