/*
 * Immutable snapshot that combines two flags with redirecting, protection and connection-type
 * values into one state.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

data class ConnectionStateDomainModel(
    val isDeviceOnProtectedNetwork: Boolean,
    val isProviderValidated: Boolean,
    val redirectingState: NetworkTrafficRedirectingStateDomainModel,
    val protectionState: ProtectionStateDomainModel,
    val connectionType: ConnectionTypeDomainModel
)
