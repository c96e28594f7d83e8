/*
 * Does the reverse of WpaModeDataToDomainMapper: it turns each domain WPA mode back into the data
 * value of the same name, and Unknown stays Unknown.
 */
package wifi.mapper

import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel
import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel as WpaMode

class WpaModeDomainToDataMapper :
    BaseMapperDecoder<WpaMode, WpaModeDataModel>() {

    /**
     * This overrides mapValue from BaseMapperDecoder, not the mapInternal used by the other
     * mappers in this package.
     */
    override fun mapValue(input: WpaMode): WpaModeDataModel {
        return when (input) {
            WpaMode.Open -> WpaModeDataModel.Open
            WpaMode.Wpa1Wpa2 -> WpaModeDataModel.Wpa1Wpa2
            WpaMode.Wpa2Wpa3 -> WpaModeDataModel.Wpa2Wpa3
            WpaMode.Wpa3 -> WpaModeDataModel.Wpa3
            WpaMode.Wpa2 -> WpaModeDataModel.Wpa2
            WpaMode.Unknown -> WpaModeDataModel.Unknown
        }
    }
}
