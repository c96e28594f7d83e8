/*
 * Ten singleton protection states in a sealed class, so a when expression that matches every
 * object needs no else branch.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class MockProtectionStateDomainModel {
    object Protected : MockProtectionStateDomainModel()
    object Disabled : MockProtectionStateDomainModel()
    object Suspended : MockProtectionStateDomainModel()
    object Initializing : MockProtectionStateDomainModel()
    object NoNetworkConnection : MockProtectionStateDomainModel()
    object HotspotEnabled : MockProtectionStateDomainModel()
    object OtherVpnActive : MockProtectionStateDomainModel()
    object Unprotected : MockProtectionStateDomainModel()
    /**
     * These names match ProtectionStateDomainModel's objects, but the types are distinct, so
     * values must be mapped explicitly.
     */
    object UserDeniedVpnPermission : MockProtectionStateDomainModel()
    object NotAvailable : MockProtectionStateDomainModel()
}
