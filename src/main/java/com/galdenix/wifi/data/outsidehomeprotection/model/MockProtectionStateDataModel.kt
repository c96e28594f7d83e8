/*
 * Defines a closed set of ten stateless protection states, each a singleton object, which
 * kotlinx.serialization encodes and decodes polymorphically through the sealed parent.
 */
package com.galdenix.wifi.data.outsidehomeprotection.model

import kotlinx.serialization.Serializable

/**
 * Encoded values carry a type discriminator holding each object's serial name, which defaults to
 * its fully qualified class name, so renaming or moving a state breaks decoding of earlier output.
 */
@Serializable
sealed class MockProtectionStateDataModel {
    @Serializable
    object Protected : MockProtectionStateDataModel()
    @Serializable
    object Disabled : MockProtectionStateDataModel()
    @Serializable
    object Suspended : MockProtectionStateDataModel()
    @Serializable
    object Initializing : MockProtectionStateDataModel()
    @Serializable
    object NoNetworkConnection : MockProtectionStateDataModel()
    @Serializable
    object HotspotEnabled : MockProtectionStateDataModel()
    @Serializable
    object OtherVpnActive : MockProtectionStateDataModel()
    @Serializable
    object Unprotected : MockProtectionStateDataModel()
    @Serializable
    object UserDeniedVpnPermission : MockProtectionStateDataModel()
    @Serializable
    object NotAvailable : MockProtectionStateDataModel()
}
