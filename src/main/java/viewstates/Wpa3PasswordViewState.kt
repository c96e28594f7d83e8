package viewstates

/** Part F/G (WPA3 passwords): the screen's state, under the name the screen imports. */
typealias Wpa3PasswordViewState = state.Wpa3PasswordState
