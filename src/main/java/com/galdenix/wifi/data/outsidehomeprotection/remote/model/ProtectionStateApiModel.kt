/*
 * Lists the protection states as a closed set of serializable singleton objects, so
 * kotlinx.serialization can encode and decode any state through the base type.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

/**
 * Marking the sealed base serializable makes its serializer cover every subtype. By default each
 * object is written with a type discriminator holding its fully qualified class name, so renaming
 * or moving an object changes the serialized form.
 */
@Serializable
sealed class ProtectionStateApiModel {

    @Serializable
    object Protected : ProtectionStateApiModel()

    @Serializable
    object Disabled : ProtectionStateApiModel()

    @Serializable
    object Suspended : ProtectionStateApiModel()

    @Serializable
    object Initializing : ProtectionStateApiModel()

    @Serializable
    object NoNetworkConnection : ProtectionStateApiModel()

    @Serializable
    object HotspotEnabled : ProtectionStateApiModel()

    @Serializable
    object OtherVpnActive : ProtectionStateApiModel()

    @Serializable
    object Unprotected : ProtectionStateApiModel()

    @Serializable
    object UserDeniedVpnPermission : ProtectionStateApiModel()

    @Serializable
    object NotAvailable : ProtectionStateApiModel()
}
