package busevents

/** Marks a method that hears events posted on bus.AppBus (an Otto bus) while its owner is registered. */
typealias OnBusEvent = com.squareup.otto.Subscribe
