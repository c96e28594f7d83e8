/*
 * Assembles NetworkSettingsDomainModel from NetworkSettingsData, passing networkMode and name
 * straight through and handing the belroNor and universalPlugAndPlay parts to their own injected
 * mappers.
 */
package app.mapper.advancedsettings

import advancedsettingsdata.NetworkSettingsData
import advancedsettingsdomain.NetworkSettingsDomainModel
import domainmapper.DomainMapper
import javax.inject.Inject

class NetworkSettingsDataToDomainMapper @Inject constructor(
    private val belroNorDataToDomainModelMapper: BelroNorDataToDomainMapper,
    private val universalPlugAndPlayDataToDomainModelMapper: UniversalPlugAndPlayDataToDomainMapper
) : DomainMapper<NetworkSettingsData, NetworkSettingsDomainModel>() {

    /**
     * isPortForwardingOn has no input field of its own and is read from
     * universalPlugAndPlay.upnpEnabled, so upnpEnabled false gives isPortForwardingOn false.
     */
    override fun mapInternal(input: NetworkSettingsData): NetworkSettingsDomainModel =
        NetworkSettingsDomainModel(
            networkMode = input.networkModeType,
            belroNor = belroNorDataToDomainModelMapper.map(input.belroNor),
            isPortForwardingOn = input.universalPlugAndPlay.upnpEnabled,
            name = input.name,
            universalPlugAndPlay = universalPlugAndPlayDataToDomainModelMapper.map(input.universalPlugAndPlay)
        )
}
