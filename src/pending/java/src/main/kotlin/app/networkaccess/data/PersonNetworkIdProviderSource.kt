package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import io.reactivex.a_2
import person.PersonNetworkIdProvider

class PersonNetworkIdProviderSource(
    private val personNetworkIdProvider: PersonNetworkIdProvider
): a_2<NetworkAccessIdDataModel, String>() {
    /**
     * Secondary, Flex and Guest all encode as "guest", so the string alone can't restore which one
     * it was.
     */
    override fun e(input: NetworkAccessIdDataModel): String = when (input) {
        NetworkAccessIdDataModel.Secure -> "default"
        NetworkAccessIdDataModel.Secondary,
        NetworkAccessIdDataModel.Flex -> {
            // Guest skips this refresh.
            personNetworkIdProvider.refresh()
            "guest"
        }
        NetworkAccessIdDataModel.Guest -> "guest"
        is NetworkAccessIdDataModel.Custom -> input.id
    }
}
