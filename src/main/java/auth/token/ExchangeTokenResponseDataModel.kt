/*
 * Holds the result fields of a token exchange: customer and account IDs, locations, a session
 * token and its expiry as a Long.
 */
package auth.token

import com.galdenix.common.data.location.model.LocationDataModel

data class ExchangeTokenResponseDataModel(
    val customerId: String,
    val locations: Collection<LocationDataModel>,
    val accountId: String,
    val sessionToken: String,
    val expiresAtInMilliseconds: Long
)
