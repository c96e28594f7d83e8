/*
 * Converts domain network access info into a NetworkAccessIdDataDelegate: the model id goes
 * through DomainToDataModelMapper (Primary becomes Secure, Flex becomes Secondary), while the
 * primary flag, enabled flag and device ids are copied across as they are.
 */
package app.networkaccess.data

import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataDelegate
import networkdomain.NetworkAccessIdDomainInfo

class DomainToDataNetworkAccessMapper(
    private val networkAccessIdDomainToDataMapper: DomainToDataModelMapper
) : BaseMapperDecoder<NetworkAccessIdDomainInfo, NetworkAccessIdDataDelegate>() {
    override fun mapValue(input: NetworkAccessIdDomainInfo): NetworkAccessIdDataDelegate {
        return NetworkAccessIdDataDelegate(
            model = networkAccessIdDomainToDataMapper.toData(input.model),
            isPrimary = input.isPrimary,
            isEnabled = input.isEnabled,
            devicesIds = input.devicesIds
        )
    }
}
