/*
 * Three singleton app-time setting states, so a when over them needs no else branch.
 */
package com.galdenix.wifi.domain.apptime.model

sealed class AppTimeSettingsDomainModel {
    object Enabled : AppTimeSettingsDomainModel()
    object Disabled : AppTimeSettingsDomainModel()
    object Custom : AppTimeSettingsDomainModel()
}
