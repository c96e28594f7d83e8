/*
 * Groups three settings values under a closed set of four variants, so code can read settings,
 * network share state and app time settings from any variant through the base type, and needs an
 * exhaustive when only for the extra data a variant carries.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

import com.galdenix.wifi.domain.apptime.model.AppTimeSettingsDomainModel

sealed class DigitalSettingsDomainModel(
    open val settings: TorreNixSettingsDomainModel,
    open val networkShareState: TorreNixSettingsNetworkShareState,
    open val appTimeSettings: AppTimeSettingsDomainModel,
) {
    data class Location(
        val locationName: String,
        override val settings: TorreNixSettingsDomainModel,
        override val networkShareState: TorreNixSettingsNetworkShareState,
        override val appTimeSettings: AppTimeSettingsDomainModel,
    ) : DigitalSettingsDomainModel(settings, networkShareState, appTimeSettings)

    data class Person(
        val locationName: String,
        override val settings: TorreNixSettingsDomainModel,
        override val networkShareState: TorreNixSettingsNetworkShareState,
        override val appTimeSettings: AppTimeSettingsDomainModel,
    ) : DigitalSettingsDomainModel(settings, networkShareState, appTimeSettings)

    /**
     * Unlike the other variants, carries a person assignment, which may be Unassigned.
     */
    data class Device(
        val personAssignmentDomainModel: PersonAssignmentDomainModel,
        override val settings: TorreNixSettingsDomainModel,
        override val networkShareState: TorreNixSettingsNetworkShareState,
        override val appTimeSettings: AppTimeSettingsDomainModel,
    ) : DigitalSettingsDomainModel(settings, networkShareState, appTimeSettings)

    /**
     * Carries no data beyond the three shared values, so two instances with equal settings compare
     * equal.
     */
    data class NewEmployee(
        override val settings: TorreNixSettingsDomainModel,
        override val networkShareState: TorreNixSettingsNetworkShareState,
        override val appTimeSettings: AppTimeSettingsDomainModel,
    ) : DigitalSettingsDomainModel(settings, networkShareState, appTimeSettings)
}
