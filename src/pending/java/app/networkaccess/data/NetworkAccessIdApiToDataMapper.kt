/*
 * Builds the data-layer network access delegate from the API delegate by reading the id string
 * through PersonNetworkIdMapper.
 */
package app.networkaccess.data

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataDelegate
import networkapi.NetworkAccessIdApiDelegate

class NetworkAccessIdApiToDataMapper(
    private val networkAccessIdApiToDataModelMapper: PersonNetworkIdMapper
) : ApiToDataMapper<NetworkAccessIdApiDelegate, NetworkAccessIdDataDelegate>() {
    /**
     * Only networkAccessId is converted, through PersonNetworkIdMapper. The flags and devicesIds
     * are passed through as received.
     */
    override fun mapInternal(input: NetworkAccessIdApiDelegate): NetworkAccessIdDataDelegate = input.let {
        // In PersonNetworkIdMapper's mapInternal, "default" or an empty id gives Secure with no
        // provider refresh, while an unknown id such as "lab" gives Custom("lab") after the
        // refresh.
        NetworkAccessIdDataDelegate(
            model = networkAccessIdApiToDataModelMapper.toData(it.networkAccessId),
            isPrimary = it.isPrimary,
            isEnabled = it.isEnabled,
            devicesIds = it.devicesIds
        )
    }
}
