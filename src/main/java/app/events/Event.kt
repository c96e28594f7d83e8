package app.events

/** Base of the events a card hands to its screen through an [EventListener2]. */
abstract class Event
