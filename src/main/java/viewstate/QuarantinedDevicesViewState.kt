package viewstate

/** The quarantined devices list's state, under the name its screen uses. */
typealias QuarantinedDevicesViewState = state.QuarantinedDevicesListState
