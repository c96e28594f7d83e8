package eventbus

/** Marks a method that receives the app bus's events of its parameter's type (bus.AppBus). */
typealias Subscribe = com.squareup.otto.Subscribe
