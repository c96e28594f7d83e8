package domain

/** A switch of an LTE setting, on or off. */
sealed class ToggleState {
    object On : ToggleState()
    object Off : ToggleState()
}
