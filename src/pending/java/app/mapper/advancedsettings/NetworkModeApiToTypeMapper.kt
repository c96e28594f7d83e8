/*
 * Derives one NetworkModeType from the provisioned and realized API network modes. Both values
 * travel together in MapperInput because the mapper takes a single input.
 */
package app.mapper.advancedsettings

import advancedsettingsdomain.NetworkModeType
import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import com.galdenix.common.data.advancedsettings.model.RealizedNetworkModeTypeApi
import javax.inject.Inject

class NetworkModeApiToTypeMapper @Inject constructor() :
    android.support.v4.media.ApiToDataMapper<NetworkModeApiToTypeMapper.MapperInput, NetworkModeType>() {

    override fun mapInternal(input: MapperInput): NetworkModeType {
        // Both when expressions list every constant with no else, so a new API constant stops
        // compilation here until it is mapped. Example: provisioned ROUTER with realized BRIDGE
        // gives Router, while provisioned BRIDGE with realized ROUTER gives BridgeRouter.
        return when (input.provisioned) {
            ProvisionedNetworkModeTypeApi.AUTO -> NetworkModeType.Auto
            ProvisionedNetworkModeTypeApi.ROUTER -> NetworkModeType.Router
            // The realized mode only matters when bridge mode is provisioned
            ProvisionedNetworkModeTypeApi.BRIDGE -> when (input.realized) {
                RealizedNetworkModeTypeApi.ROUTER -> NetworkModeType.BridgeRouter
                RealizedNetworkModeTypeApi.BRIDGE -> NetworkModeType.BridgeBridge
                RealizedNetworkModeTypeApi.UNDEFINED -> NetworkModeType.BridgeUndefined
            }
        }
    }

    data class MapperInput(
        val provisioned: ProvisionedNetworkModeTypeApi,
        val realized: RealizedNetworkModeTypeApi
    )
}
