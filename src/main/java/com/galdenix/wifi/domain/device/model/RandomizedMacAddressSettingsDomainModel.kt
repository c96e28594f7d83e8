/*
 * Randomized MAC setting: either disabled, or enabled and carrying a link string.
 */
package com.galdenix.wifi.domain.device.model

sealed class RandomizedMacAddressSettingsDomainModel {
    object Disabled : RandomizedMacAddressSettingsDomainModel()

    class Enabled(
        val randomMacLink: String
    ) : RandomizedMacAddressSettingsDomainModel()
}
