package events

/** Marks an event that a card or screen posts. */
interface Event
