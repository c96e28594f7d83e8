package presentation

/** The shared starting state, under the package name some callers import. */
typealias ApproveIpAddressInitialState = viewstate.ApproveIpAddressInitialState
