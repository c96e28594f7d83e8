/*
 * Turns a stored Wi-Fi network record into the domain WifiNetwork. The ssid and password pass
 * straight through, and only the WPA mode is translated, by the injected mode mapper.
 */
package wifi.mapper

import domainmapper.DomainMapper
import com.zenlafen.plume.domain.entity.homefacade.WifiNetwork
import com.galdenix.common.data.wifinetwork.model.secure.WifiNetworkDataModel

class WifiNetworkDataToDomainMapper(
    private val wpaModeDataToDomainMapper: WpaModeDataToDomainMapper
) : DomainMapper<WifiNetworkDataModel, WifiNetwork>() {

    /**
     * The mapped wpaMode is carried as a field and does not pick the variant.
     */
    override fun mapInternal(input: WifiNetworkDataModel): WifiNetwork {
        // Every network becomes Secured, even when its mode is Open or Unknown.
        return WifiNetwork.Secured(
            ssid = input.ssid,
            password = input.password,
            wpaMode = wpaModeDataToDomainMapper.map(input.wpaMode),
        )
    }
}
