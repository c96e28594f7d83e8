/*
 * Mutable network summary snapshot; every field except optimizationDomainModel has a default, so
 * callers supply only that one and may set the rest later.
 */
package com.galdenix.wifi.domain.core.model

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy().
 */
class SummaryResponseDomainModel(
    var wifiNetworkProvisioned: Boolean = false,
    var onboardingStatus: OnboardingStatus = OnboardingStatus.UNKNOWN,
    var nodeConnectedCount: Int = 0,
    var nodeClaimedCount: Int = 0,
    var gatewayConnectionState: ConnectionState = ConnectionState.DISCONNECTED,
    var networkModeProvisioned: NetworkMode = NetworkMode.UNDEFINED,
    var networkModeRealized: NetworkMode = NetworkMode.UNDEFINED,
    var ssidConnectedDevicesCount: Int = 0,
    var optimizationDomainModel: OptimizationDomainModel,
    var gatewayConnectionStateChangeAt: Long = 0L,
    var onboardedAt: Long = 0L,
    var monitorMode: Boolean = false,
    var hasResidentialGateway: Boolean = false
){
    enum class OnboardingStatus {
        ON_BOARDING_COMPLETE, NOTIFICATION_ACCEPTED, PODS_ADDED, FIRMWARE_UPGRADE, UNKNOWN
    }

    enum class ConnectionState {
        CONNECTED, DISCONNECTED
    }

    /**
     * UNDEFINED is the default for both provisioned and realized modes until they are assigned.
     */
    enum class NetworkMode {
        ROUTER, AUTO, BRIDGE, UNDEFINED
    }
}
