package app.networkaccess.data

import android.support.v4.media.b_2
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataDelegate
import networkapi.NetworkAccessIdApiDelegate

class NetworkAccessIdApiToDataMapper(
    private val networkAccessIdApiToDataModelMapper: PersonNetworkIdMapper
) : b_2<NetworkAccessIdApiDelegate, NetworkAccessIdDataDelegate>() {
    /**
     * Only networkAccessId is converted, through PersonNetworkIdMapper. The flags and devicesIds
     * are passed through as received.
     */
    override fun q(input: NetworkAccessIdApiDelegate): NetworkAccessIdDataDelegate = input.let {
        NetworkAccessIdDataDelegate(
            model = networkAccessIdApiToDataModelMapper.v(it.networkAccessId),
            isPrimary = it.isPrimary,
            isEnabled = it.isEnabled,
            devicesIds = it.devicesIds
        )
    }
}
