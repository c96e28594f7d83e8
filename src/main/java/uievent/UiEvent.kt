package uievent

/** The one UI event type, under the package name some callers import. */
typealias UiEvent = event.UiEvent
