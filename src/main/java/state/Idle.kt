package state

/** The state of a screen that shows nothing of its own yet and waits for the user. */
object Idle : ViewState
