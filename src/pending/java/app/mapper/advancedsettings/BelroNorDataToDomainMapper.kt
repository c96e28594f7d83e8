/*
 * Copies the three BelroNorData fields unchanged into BelroNorDomainModel.
 * NetworkSettingsDataToDomainMapper uses it for the belroNor part of the network settings.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.BelroNorData
import advancedsettingsdomain.BelroNorDomainModel
import domainmapper.DomainMapper
import javax.inject.Inject

class BelroNorDataToDomainMapper @Inject constructor() : DomainMapper<BelroNorData, BelroNorDomainModel>() {

    override fun mapInternal(input: BelroNorData): BelroNorDomainModel=
        BelroNorDomainModel(
            name = input.name,
            fallbackDnsIpAddress = input.fallbackDnsIpAddress,
            useNextDns = input.useNextDns
        )
}
