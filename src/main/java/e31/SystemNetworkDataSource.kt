package e31

/** The phone's current network, under the name the partner's session check imports. */
typealias SystemNetworkDataSource = systemnetwork.SystemNetworkDataSource
