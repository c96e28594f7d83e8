/*
 * Translates a NetworkModeDomainModel into the API request model by wrapping the matching
 * ProvisionedNetworkModeTypeApi in NetworkModeApiModel.
 */
package app.mapper.advancedsettings

import advancedsettingsdomain.NetworkModeDomainModel
import com.galdenix.common.data.advancedsettings.model.NetworkModeApiModel
import com.galdenix.common.data.advancedsettings.model.ProvisionedNetworkModeTypeApi
import javax.inject.Inject

class NetworkModeDomainToApiMapper @Inject constructor() :
    io.reactivex.DataToApiMapper<NetworkModeDomainModel, NetworkModeApiModel>() {

    override fun mapInternal(input: NetworkModeDomainModel) = NetworkModeApiModel(
        networkMode = when (input) {
            NetworkModeDomainModel.Auto -> ProvisionedNetworkModeTypeApi.AUTO
            NetworkModeDomainModel.Bridge -> ProvisionedNetworkModeTypeApi.BRIDGE
            NetworkModeDomainModel.Router -> ProvisionedNetworkModeTypeApi.ROUTER
        }
    )
}
