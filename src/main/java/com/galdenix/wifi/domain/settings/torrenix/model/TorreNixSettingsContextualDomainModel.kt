/*
 * Wraps one settings value in one of three variants, each of which overrides the shared settings
 * property and passes it to the base constructor, so callers can read settings without matching on
 * the variant.
 */
package com.galdenix.wifi.domain.settings.torrenix.model

sealed class TorreNixSettingsContextualDomainModel(open val settings: TorreNixSettingsDomainModel) {
    data class Location(
        val locationName: String,
        override val settings: TorreNixSettingsDomainModel
    ) : TorreNixSettingsContextualDomainModel(settings)

    data class Person(
        val locationName: String,
        override val settings: TorreNixSettingsDomainModel
    ) : TorreNixSettingsContextualDomainModel(settings)

    /**
     * Unlike the other two variants, this one carries a person assignment instead of a location
     * name.
     */
    data class Device(
        val personAssignmentDomainModel: PersonAssignmentDomainModel,
        override val settings: TorreNixSettingsDomainModel
    ) : TorreNixSettingsContextualDomainModel(settings)
}
