package bus

/** The app's event bus, under the name the ISP dashboard registers with. */
typealias BusProvider = AppBus
