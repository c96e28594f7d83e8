/*
 * Does the reverse of AccessTokenDomainToModelMapper, turning a presentation access token back
 * into a domain token. The variant is kept, and the same token string is carried across.
 */
package wifi.accesstoken.mapping

import com.galdenix.wifi.domain.authenticationtoken.repository.model.AccessTokenDomainModel
import accesstoken.domain.AccessTokenPresentationModel
import app.data.serialization.BaseMapperDecoder

class AccessTokenModelToDomainMapper : BaseMapperDecoder<AccessTokenPresentationModel, AccessTokenDomainModel>() {
    /**
     * Owner stays Owner and CoManager stays CoManager, so a token mapped to presentation and back
     * keeps both its role and its value.
     */
    override fun mapValue(input: AccessTokenPresentationModel): AccessTokenDomainModel =
        when (input) {
            is AccessTokenPresentationModel.Owner -> AccessTokenDomainModel.Owner(input.tokenValue)
            is AccessTokenPresentationModel.CoManager -> AccessTokenDomainModel.CoManager(input.tokenValue)
        }
}
