package viewstate

/** The screen's state, under the name the screen imports. */
typealias Wpa3SingleGuestWifiViewState = model.SingleGuestWifiState
