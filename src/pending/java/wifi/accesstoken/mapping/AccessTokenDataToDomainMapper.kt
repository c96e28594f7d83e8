/*
 * Rebuilds a domain access token from stored data. The raw token string and its database type are
 * bundled into MapperInput, and the type picks the Owner or CoManager variant that carries the
 * string.
 */
package wifi.accesstoken.mapping

import com.galdenix.wifi.domain.authenticationtoken.repository.model.AccessTokenDomainModel
import app.serialization.ValueEncoder
import com.galdenix.wifi.data.authenticationtoken.model.AccessTokenTypeDatabase

class AccessTokenDataToDomainMapper : ValueEncoder<AccessTokenDataToDomainMapper.MapperInput, AccessTokenDomainModel>() {

    /**
     * Bundles the value and type into one object, because mapObject takes a single input.
     */
    data class MapperInput(
        val tokenValue: String,
        val tokenType: AccessTokenTypeDatabase
    )

    override fun mapObject(input: MapperInput): AccessTokenDomainModel =
        when (input.tokenType) {
            AccessTokenTypeDatabase.OWNER -> AccessTokenDomainModel.Owner(input.tokenValue)
            AccessTokenTypeDatabase.CO_MANAGER -> AccessTokenDomainModel.CoManager(input.tokenValue)
        }
}
