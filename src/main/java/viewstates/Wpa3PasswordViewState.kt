package viewstates

/** The screen's state, under the name the screen imports. */
typealias Wpa3PasswordViewState = state.Wpa3PasswordState
