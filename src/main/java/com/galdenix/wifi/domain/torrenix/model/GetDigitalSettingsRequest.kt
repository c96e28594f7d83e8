/*
 * Sealed request scope for digital settings with four cases.
 */
package com.galdenix.wifi.domain.torrenix.model

sealed class GetDigitalSettingsRequest {
    object Location : GetDigitalSettingsRequest()
    data class Person(val id: String) : GetDigitalSettingsRequest()
    /**
     * Carries no id, unlike Person; exhaustive when-expressions need a branch for it.
     */
    object NewEmployee : GetDigitalSettingsRequest()
    data class Device(val macAddress: String) : GetDigitalSettingsRequest()
}
