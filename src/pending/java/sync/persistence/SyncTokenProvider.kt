/*
 * Returns the stored cloud environment string as the sync token and falls back to "delta" when
 * nothing is stored.
 */
package sync.persistence

import gm.PersistenceKey
import gm.PrimitivePersistenceAccessor
import zv0.CloudEnvironmentIdProvider

class SyncTokenProvider(
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor
) : CloudEnvironmentIdProvider {

    override fun getSyncToken(): String {
        val token = primitivePersistenceAccessor.getString(PersistenceKey.CloudEnvironment)
        return token ?: "delta"
    }
}
