/*
 * Converts a domain access token into its presentation form. The token value is kept unchanged,
 * and the Owner or CoManager variant is chosen to match the input.
 */
package wifi.accesstoken.mapping

import com.galdenix.wifi.domain.authenticationtoken.repository.model.AccessTokenDomainModel
import accesstoken.domain.AccessTokenPresentationModel
import domainmapper.DomainMapper

class AccessTokenDomainToModelMapper : DomainMapper<AccessTokenDomainModel, AccessTokenPresentationModel>() {
    /**
     * This when has no else branch, so adding another subtype to the domain token makes it fail to
     * compile until a branch is added here.
     */
    override fun mapInternal(input: AccessTokenDomainModel): AccessTokenPresentationModel =
        when (input) {
            is AccessTokenDomainModel.Owner -> AccessTokenPresentationModel.Owner(input.tokenValue)
            is AccessTokenDomainModel.CoManager -> AccessTokenPresentationModel.CoManager(input.tokenValue)
        }
}
