/*
 * Converts a data-layer network access delegate into NetworkAccessIdDomainInfo, using
 * NetworkAccessIdModelToDomainMapper for the model.
 */
package app.networkaccess.data

import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataDelegate
import domainmapper.DomainMapper
import networkdomain.NetworkAccessIdDomainInfo

class NetworkAccessIdDataToDomainMapper(
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdModelToDomainMapper
) : DomainMapper<NetworkAccessIdDataDelegate, NetworkAccessIdDomainInfo>() {
    /**
     * Mirrors DomainToDataNetworkAccessMapper. Only model is converted, so both flags and
     * devicesIds survive a round trip unchanged.
     */
    override fun mapInternal(input: NetworkAccessIdDataDelegate): NetworkAccessIdDomainInfo = input.let {
        // The model's mapping tables don't always invert: going through DomainToDataModelMapper
        // and back, domain Flex returns as Secondary, and data Custom("lab") returns as Guest.
        NetworkAccessIdDomainInfo(
            model = networkAccessIdDataToDomainMapper.map(it.model),
            isPrimary = it.isPrimary,
            isEnabled = it.isEnabled,
            devicesIds = it.devicesIds
        )
    }
}
