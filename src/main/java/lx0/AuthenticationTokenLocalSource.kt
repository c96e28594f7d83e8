/*
 * Stores a sign-in token record as two entries through the accessor: the id as a string, the
 * expiry as a long.
 */
package lx0

import app.persistence.LongKey
import app.persistence.StringKey
import q31.AuthenticationTokenIdentifier
import q31.AuthenticationTokenRecord

/** Keeps the last sign-in token (its id and expiry) in the sign-in store. */
class AuthenticationTokenLocalSource(private val accessor: persistence.PrimitivePersistenceAccessor) {

    fun saveToken(record: AuthenticationTokenRecord) {
        // Precondition: tokenId must be an Id; any other kind throws before anything is written.
        accessor.putString(TOKEN_ID, (record.tokenId as AuthenticationTokenIdentifier.Id).value)
        accessor.putLong(TOKEN_EXPIRES_AT, record.expiresAtTimestamp)
    }

    private companion object {
        val TOKEN_ID = StringKey("authentication_token_id", "")
        val TOKEN_EXPIRES_AT = LongKey("authentication_token_expires_at", 0L)
    }
}
