/*
 * Reads a stored network id string back into a NetworkAccessIdDataModel: "default" or an empty
 * string give Secure, "flex" gives Flex, and an unknown string such as "abc" becomes Custom(id =
 * "abc").
 */
package app.networkaccess.data

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import person.PersonNetworkIdProvider

class PersonNetworkIdMapper(
    private val personNetworkIdProvider: PersonNetworkIdProvider
) : ApiToDataMapper<String, NetworkAccessIdDataModel>() {
    override fun mapInternal(input: String): NetworkAccessIdDataModel = when (input) {
        "default" -> NetworkAccessIdDataModel.Secure
        "" -> NetworkAccessIdDataModel.Secure
        else -> {
            // Only inputs that are not Secure reach this point, so each such mapping refreshes the
            // provider once before the result is chosen.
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
