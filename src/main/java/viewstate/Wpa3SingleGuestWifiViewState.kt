package viewstate

/** Part F (WPA3 single guest Wi-Fi): the screen's state, under the name the screen imports. */
typealias Wpa3SingleGuestWifiViewState = model.SingleGuestWifiState
