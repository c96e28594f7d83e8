package wpa3presentation

/** Part F/G (WPA3 guest passwords): the screen's state, under the name the screen imports. */
typealias Wpa3GuestWiFiMultiplePasswordViewState = guestpassword.GuestWiFiPasswordState

/** Part F/G (WPA3 guest passwords): the confirm-the-switch command, under the name the screen renders it by. */
typealias ShowTransitionDialog = guestpassword.SsidUpdatedCommand
