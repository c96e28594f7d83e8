package event

/** What a card or list item emits to its screen's event listener when the user acts on it. */
interface UiEvent
