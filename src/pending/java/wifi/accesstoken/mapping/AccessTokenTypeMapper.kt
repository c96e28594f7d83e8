package wifi.accesstoken.mapping

import com.galdenix.wifi.domain.authenticationtoken.repository.model.AccessTokenDomainModel
import app.mapper.AccessTokenDomainMapper
import com.galdenix.wifi.data.authenticationtoken.model.AccessTokenTypeDatabase

/**
 * Reduces a domain access token to its database type enum and drops the token value. It pairs with
 * AccessTokenDataToDomainMapper, which restores the token from the value and this type.
 */
class AccessTokenTypeMapper : AccessTokenDomainMapper<AccessTokenDomainModel, AccessTokenTypeDatabase>() {

    /**
     * Owner maps to OWNER and CoManager maps to CO_MANAGER, the same pairs
     * AccessTokenDataToDomainMapper uses when reading tokens back.
     */
    override fun mapObject(input: AccessTokenDomainModel) = when (input) {
        is AccessTokenDomainModel.Owner -> AccessTokenTypeDatabase.OWNER
        is AccessTokenDomainModel.CoManager -> AccessTokenTypeDatabase.CO_MANAGER
    }
}
