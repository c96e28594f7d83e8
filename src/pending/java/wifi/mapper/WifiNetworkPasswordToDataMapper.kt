/*
 * Builds the stored network record from a network summary and a password supplied beside it.
 * Callers wrap both in WifiNetworkWithPassword, and only the WPA mode is converted, through the
 * mode mapper's toData.
 */
package wifi.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.wifinetwork.model.secure.WifiNetworkDataModel
import wifinetworkdata.WifiNetworkSummary

class WifiNetworkPasswordToDataMapper(
    private val wpaModeApiToDataMapper: WpaModeApiToDataMapper
) : ApiToDataMapper<WifiNetworkPasswordToDataMapper.WifiNetworkWithPassword, WifiNetworkDataModel>() {

    /**
     * The password is carried beside the summary. Only ssid and wpaMode are read from the summary
     * itself.
     */
    class WifiNetworkWithPassword(
        val wifiNetwork: WifiNetworkSummary,
        val wifiNetworkPassword: String
    )

    override fun mapInternal(input: WifiNetworkWithPassword): WifiNetworkDataModel {
        /**
         * The record gets exactly three fields: ssid copied as is, the converted mode, and the
         * wrapper's password, which never comes from the summary.
         */
        return WifiNetworkDataModel(
            ssid = input.wifiNetwork.ssid,
            wpaMode = wpaModeApiToDataMapper.toData(input.wifiNetwork.wpaMode),
            password = input.wifiNetworkPassword
        )
    }
}
