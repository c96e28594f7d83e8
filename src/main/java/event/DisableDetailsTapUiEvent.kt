package event

/** The user asked to turn traffic monitoring off from its details. */
object DisableDetailsTapUiEvent : UiEvent
