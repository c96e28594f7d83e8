/*
 * Eight singleton protection states in a sealed class, matched exhaustively by when.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class ProtectedStateDomainModel {
    object Protected: ProtectedStateDomainModel()
    object Disabled: ProtectedStateDomainModel()
    object Suspended: ProtectedStateDomainModel()
    object Initializing: ProtectedStateDomainModel()
    object NoNetworkConnection: ProtectedStateDomainModel()
    object HotspotEnabled: ProtectedStateDomainModel()
    object OtherVpnActive: ProtectedStateDomainModel()
    /**
     * Unlike ProtectionStateDomainModel, this hierarchy has no UserDeniedVpnPermission or
     * NotAvailable state.
     */
    object Unprotected: ProtectedStateDomainModel()
}
