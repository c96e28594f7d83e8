/*
 * Copies upnpEnabled and natPmpEnabled unchanged from UniversalPlugAndPlayData into the domain
 * model. NetworkSettingsDataToDomainMapper calls it for the universalPlugAndPlay part.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.UniversalPlugAndPlayData
import advancedsettingsdomain.UniversalPlugAndPlayDomainModel
import domainmapper.DomainMapper
import javax.inject.Inject

class UniversalPlugAndPlayDataToDomainMapper @Inject constructor() :
    DomainMapper<UniversalPlugAndPlayData, UniversalPlugAndPlayDomainModel>() {

    /**
     * No flag is defaulted or combined here; each one maps straight across.
     */
    override fun mapInternal(input: UniversalPlugAndPlayData): UniversalPlugAndPlayDomainModel =
        UniversalPlugAndPlayDomainModel(
            upnpEnabled = input.upnpEnabled,
            natPmpEnabled = input.natPmpEnabled
        )
}
