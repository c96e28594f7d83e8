package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import io.reactivex.DataToApiMapper
import person.PersonNetworkIdProvider

class PersonNetworkIdProviderSource(
    private val personNetworkIdProvider: PersonNetworkIdProvider
): DataToApiMapper<NetworkAccessIdDataModel, String>() {
    /**
     * Secondary and Guest both encode as "guest", so the string alone can't restore which one it
     * was; Flex encodes as "flex", which PersonNetworkIdMapper reads back as Flex.
     */
    override fun mapInternal(input: NetworkAccessIdDataModel): String = when (input) {
        NetworkAccessIdDataModel.Secure -> "default"
        NetworkAccessIdDataModel.Secondary,
        NetworkAccessIdDataModel.Flex -> {
            // Guest skips this refresh.
            personNetworkIdProvider.refresh()
            if (input == NetworkAccessIdDataModel.Flex) "flex" else "guest"
        }
        NetworkAccessIdDataModel.Guest, is NetworkAccessIdDataModel.Other -> "guest"
        is NetworkAccessIdDataModel.Custom -> input.id
    }
}
