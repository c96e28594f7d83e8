package app.networkaccess.data

import android.support.v4.media.b_2
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import person.PersonNetworkIdProvider

class PersonNetworkIdMapper(
    private val personNetworkIdProvider: PersonNetworkIdProvider
) : b_2<String, NetworkAccessIdDataModel>() {
    /**
     * "default" and an empty id both give Secure and skip the provider refresh.
     */
    override fun q(input: String): NetworkAccessIdDataModel = when (input) {
        "default" -> NetworkAccessIdDataModel.Secure
        "" -> NetworkAccessIdDataModel.Secure
        else -> {
            // Every other id refreshes the provider first, Custom ids included.
            personNetworkIdProvider.refresh()
            when (input) {
                "guest" -> NetworkAccessIdDataModel.Secondary
                "guest" -> NetworkAccessIdDataModel.Guest
                "flex" -> NetworkAccessIdDataModel.Flex
                else -> NetworkAccessIdDataModel.Custom(id = input)
            }
        }
    }
}
