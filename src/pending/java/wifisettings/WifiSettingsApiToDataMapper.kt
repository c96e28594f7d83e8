/*
 * Copies the six Wi-Fi settings fields from the API model into the data model one to one, with no
 * defaults or conversion.
 */
package wifisettings

import mapper.InternetServicePresentationMapper
import wifisettingsapi.WifiSettingsApiModel
import wifisettingsdata.WifiSettingsDataModel

class WifiSettingsApiToDataMapper : InternetServicePresentationMapper<WifiSettingsApiModel, WifiSettingsDataModel>() {

    /**
     * Each field keeps its name and value, so a field added to either model needs a matching line
     * here.
     */
    override fun map(value: WifiSettingsApiModel): WifiSettingsDataModel =
        WifiSettingsDataModel(
            floatingSsid = value.floatingSsid,
            ssidBroadcasted = value.ssidBroadcasted,
            vlanId = value.vlanId,
            legacyModeEnabled = value.legacyModeEnabled,
            hiddenNetworkType = value.hiddenNetworkType,
            wirelessMode = value.wirelessMode
        )
}
