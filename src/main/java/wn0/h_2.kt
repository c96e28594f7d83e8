package wn0

/** Marks a method that receives the event bus's events of its parameter's type. */
typealias h_2 = com.squareup.otto.Subscribe
