/*
 * Maps data-model network access ids back to domain ids: Secure becomes Primary and the other
 * named ids keep their names. A Custom id becomes Primary only when its id is exactly "primary",
 * so Custom(id = "abc") becomes Guest.
 */
package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import domainmapper.DomainMapper
import networkdomain.NetworkAccessIdDomain

class NetworkAccessIdModelToDomainMapper : DomainMapper<NetworkAccessIdDataModel, NetworkAccessIdDomain>() {
    override fun mapInternal(input: NetworkAccessIdDataModel): NetworkAccessIdDomain {
        return when (input) {
            NetworkAccessIdDataModel.Secure -> NetworkAccessIdDomain.Primary
            NetworkAccessIdDataModel.Secondary -> NetworkAccessIdDomain.Secondary
            NetworkAccessIdDataModel.Flex -> NetworkAccessIdDomain.Flex
            NetworkAccessIdDataModel.Guest -> NetworkAccessIdDomain.Guest
            is NetworkAccessIdDataModel.Custom ->
                if (input.id == "primary") NetworkAccessIdDomain.Primary
                else NetworkAccessIdDomain.Guest
        }
    }
}
