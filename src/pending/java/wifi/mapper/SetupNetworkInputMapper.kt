/*
 * Converts setup network input into SetupNetworkData, replacing a missing ssid, network name or
 * account id with an empty string.
 */
package wifi.mapper

import android.support.v4.media.ApiToDataMapper
import networkdata.SetupNetworkData
import networkdata.SetupNetworkInputData

class SetupNetworkInputMapper :
    ApiToDataMapper<SetupNetworkInputData, SetupNetworkData>() {
    override fun mapInternal(input: SetupNetworkInputData): SetupNetworkData {
        return with(input) {
            // networkPassword and boostEnabled are passed through as they are, with no default
            // applied.
            SetupNetworkData(
                ssid = ssid ?: "",
                networkName = networkName ?: "",
                networkPassword = networkPassword,
                accountId = accountId ?: "",
                boostEnabled = boostEnabled
            )
        }
    }
}
