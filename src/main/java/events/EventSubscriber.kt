package events

/** The form screens' event methods are marked [Subscribe]; the IP reservation editor names it so. */
typealias EventSubscriber = Subscribe
