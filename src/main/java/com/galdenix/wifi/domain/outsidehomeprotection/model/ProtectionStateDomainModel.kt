/*
 * Ten singleton protection states in a sealed class; a when expression that matches every object
 * is exhaustive without an else branch.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class ProtectionStateDomainModel {
    object Protected : ProtectionStateDomainModel()
    object Disabled : ProtectionStateDomainModel()
    object Suspended : ProtectionStateDomainModel()
    object Initializing : ProtectionStateDomainModel()
    object NoNetworkConnection : ProtectionStateDomainModel()
    object HotspotEnabled : ProtectionStateDomainModel()
    object OtherVpnActive : ProtectionStateDomainModel()
    object Unprotected : ProtectionStateDomainModel()
    /**
     * These two states have no counterpart in ProtectedStateDomainModel.
     */
    object UserDeniedVpnPermission : ProtectionStateDomainModel()
    object NotAvailable : ProtectionStateDomainModel()
}
