package eventbus

/** Marks a method that hears the app's view events (events.EventDispatcher) while its owner is registered (events.EventBusUtils). */
typealias OnEvent = events.Subscribe
