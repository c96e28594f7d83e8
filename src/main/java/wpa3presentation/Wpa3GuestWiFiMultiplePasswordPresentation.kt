package wpa3presentation

/** The screen's state, under the name the screen imports. */
typealias Wpa3GuestWiFiMultiplePasswordViewState = guestpassword.GuestWiFiPasswordState

/** The confirm-the-switch command, under the name the screen renders it by. */
typealias ShowTransitionDialog = guestpassword.SsidUpdatedCommand
