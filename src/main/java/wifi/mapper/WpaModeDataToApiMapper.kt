/*
 * Maps each WPA mode data value to its API enum constant, one to one, except for Unknown.
 */
package wifi.mapper

import com.galdenix.common.data.wifinetwork.model.WpaModeApiModel
import com.galdenix.common.data.wifinetwork.model.secure.WpaModeDataModel
import io.reactivex.DataToApiMapper

class WpaModeDataToApiMapper :
    DataToApiMapper<WpaModeDataModel, WpaModeApiModel>() {

    override fun mapInternal(input: WpaModeDataModel): WpaModeApiModel {
        return when (input) {
            WpaModeDataModel.Open -> WpaModeApiModel.OPEN
            WpaModeDataModel.Wpa1Wpa2 -> WpaModeApiModel.WPA1_WPA2
            WpaModeDataModel.Wpa2Wpa3 -> WpaModeApiModel.WPA2_WPA3
            WpaModeDataModel.Wpa3 -> WpaModeApiModel.WPA3
            WpaModeDataModel.Wpa2 -> WpaModeApiModel.WPA2
            // Unknown is sent as WPA2, so after mapping an unknown mode cannot be told apart from
            // a real Wpa2.
            WpaModeDataModel.Unknown -> WpaModeApiModel.WPA2
        }
    }
}
