/*
 * Maps domain network access ids to data models: Primary becomes Secure and Guest stays Guest.
 */
package app.networkaccess.data

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import networkdomain.NetworkAccessIdDomain

class DomainToDataModelMapper : BaseMapperDecoder<NetworkAccessIdDomain, NetworkAccessIdDataModel>() {
    override fun mapValue(input: NetworkAccessIdDomain): NetworkAccessIdDataModel {
        return when (input) {
            NetworkAccessIdDomain.Primary -> NetworkAccessIdDataModel.Secure
            // Secondary and Flex both become Secondary, so mapping back with
            // NetworkAccessIdModelToDomainMapper turns a Flex id into Secondary.
            NetworkAccessIdDomain.Secondary,
            NetworkAccessIdDomain.Flex -> NetworkAccessIdDataModel.Secondary
            NetworkAccessIdDomain.Guest -> NetworkAccessIdDataModel.Guest
        }
    }
}
