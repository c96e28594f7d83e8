package connectionstate

/** The connection-requests screen's state, under the name the screen imports. */
typealias ConnectionRequestViewState = iy.ConnectionRequestDevicesState
