package bus

/** A method that receives the events of [AppBus] (otto), under the name the screens use. */
typealias Subscriber = com.squareup.otto.Subscribe
