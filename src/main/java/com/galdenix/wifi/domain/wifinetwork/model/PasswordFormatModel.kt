/*
 * Sealed set of three password formats, so a when over it needs no else branch.
 */
package com.galdenix.wifi.domain.wifinetwork.model

sealed class PasswordFormatModel(val name : String) {
    object PhoneNumber: PasswordFormatModel("phoneNumber")
    object EncryptionKey: PasswordFormatModel("encryptionKey")
    object UnknownKey: PasswordFormatModel("")
}
