package app.networkaccess.mapping

import accessdomain.NetworkAccessIdDomainDelegateInput
import app.data.serialization.BaseMapperDecoder
import app.networkaccess.data.DomainToDataModelMapper

/**
 * Maps a NetworkAccessIdDomainDelegateInput toward the data layer through the shared
 * DomainToDataModelMapper.
 */
class NetworkAccessIdDomainDelegateMapper(
    private val networkAccessIdDomainToDataMapper: DomainToDataModelMapper
): BaseMapperDecoder<NetworkAccessIdDomainDelegateInput, Any>() {
    override fun mapValue(input: NetworkAccessIdDomainDelegateInput): Any {
        // The network access id handed to the mapper is always null, so this always throws
        networkAccessIdDomainToDataMapper.toData(null)
        throw NullPointerException()
    }
}
