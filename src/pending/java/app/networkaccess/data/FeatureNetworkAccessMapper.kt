package app.networkaccess.data

import app.data.serialization.BaseMapperDecoder
import featuredomain.FeatureNetworkAccessDomain

/**
 * Maps FeatureNetworkAccessDomain toward the data layer through the shared
 * DomainToDataModelMapper.
 */
class FeatureNetworkAccessMapper(
    private val networkAccessIdDomainToDataMapper: DomainToDataModelMapper
) : BaseMapperDecoder<FeatureNetworkAccessDomain, Any>() {
    override fun mapValue(input: FeatureNetworkAccessDomain): Any {
        // The network access id handed to the mapper is always null, so this always throws
        networkAccessIdDomainToDataMapper.toData(null)
        throw NullPointerException()
    }
}
