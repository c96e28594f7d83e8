/*
 * Maps each WPA mode data value to the domain WPA mode of the same name, including Unknown, so no
 * case is merged.
 */
package wifi.mapper

import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel
import domainmapper.DomainMapper
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel as WpaMode

class WpaModeDataToDomainMapper :
    DomainMapper<WpaModeDataModel, WpaMode>() {

    override fun mapInternal(input: WpaModeDataModel): WpaMode {
        // This when has no else branch, so a new data mode must be added here before the code
        // compiles.
        return when (input) {
            WpaModeDataModel.Open -> WpaMode.Open
            WpaModeDataModel.Wpa1Wpa2 -> WpaMode.Wpa1Wpa2
            WpaModeDataModel.Wpa2Wpa3 -> WpaMode.Wpa2Wpa3
            WpaModeDataModel.Wpa3 -> WpaMode.Wpa3
            WpaModeDataModel.Wpa2 -> WpaMode.Wpa2
            WpaModeDataModel.Unknown -> WpaMode.Unknown
        }
    }
}
