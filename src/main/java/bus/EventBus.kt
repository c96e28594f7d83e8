package bus

/** The app's event bus, under the name the ISP dashboard's pages post to. */
typealias EventBus = AppBus
