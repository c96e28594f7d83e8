/*
 * A closed set of singleton states. Each case is one object, compared by identity, so a when over
 * them can be exhaustive without an else branch.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

/** The outside-home protection state of a device; [None] when the cloud gave none. */
sealed class ProtectionStateDataModel {
    object None : ProtectionStateDataModel()
    object Protected : ProtectionStateDataModel()
    object Disabled : ProtectionStateDataModel()
    object Suspended : ProtectionStateDataModel()
    object Initializing : ProtectionStateDataModel()
    object NoNetworkConnection : ProtectionStateDataModel()
    object HotspotEnabled : ProtectionStateDataModel()
    object OtherVpnActive : ProtectionStateDataModel()
    object Unprotected : ProtectionStateDataModel()
    object UserDeniedVpnPermission : ProtectionStateDataModel()
    object NotAvailable : ProtectionStateDataModel()
}
