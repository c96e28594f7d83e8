/*
 * Converts an incoming access token request into the data-layer model, handing the domain token to
 * the injected mapper's toData for conversion.
 */
package wifi.accesstoken.mapping

import com.galdenix.wifi.data.authenticationtoken.model.AccessTokenDataModel
import accesstoken.request.AccessTokenRequest
import app.data.serialization.BaseMapperDecoder

/**
 * The caller supplies the nested mapper, so the token conversion used depends on which instance is
 * passed in here.
 */
class AccessTokenRequestMapper(
    private val accessTokenDomainToDataMapper: AccessTokenModelToDomainMapper
) : BaseMapperDecoder<AccessTokenRequest, AccessTokenDataModel>() {

    /**
     * isNetworkAdmin is copied unchanged, and only the token goes through the nested mapper.
     */
    override fun mapValue(input: AccessTokenRequest): AccessTokenDataModel = AccessTokenDataModel(
        accessToken = accessTokenDomainToDataMapper.toData(input.accessTokenDomainModel),
        isNetworkAdmin = input.isNetworkAdmin
    )
}
