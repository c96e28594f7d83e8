/*
 * Maps network access ids from the data model to the domain, folding every Other value into Guest.
 */
package wifi.mapper

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import domainmapper.DomainMapper
import networkaccess.NetworkAccessId

internal class NetworkAccessIdToDomainMapper :
    DomainMapper<NetworkAccessIdDataModel, NetworkAccessId>() {

    override fun mapInternal(input: NetworkAccessIdDataModel): NetworkAccessId {
        return when (input) {
            NetworkAccessIdDataModel.Flex -> NetworkAccessId.Flex
            // Other is matched by type, so every Other instance, whatever it holds, becomes Guest
            // along with the Guest object itself.
            NetworkAccessIdDataModel.Guest, is NetworkAccessIdDataModel.Other -> NetworkAccessId.Guest
            NetworkAccessIdDataModel.Secondary -> NetworkAccessId.Secondary
            NetworkAccessIdDataModel.Secure -> NetworkAccessId.Secure
        }
    }
}
