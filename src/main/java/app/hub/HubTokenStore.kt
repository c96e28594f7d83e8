/*
 * Stores hub session data through PrimitivePersistenceDataAccessor: the URL and refresh token as
 * strings, a timestamp as a long and a session flag as a boolean. Each setter writes one key on
 * its own, so callers decide the order. isSessionActive reads the same key that setSessionActive
 * sets.
 */
package app.hub

import persistence.FeatureStateSource
import persistence.PersistenceKeys
import persistence.PrimitivePersistenceDataAccessor
import persistence.StringKeys

class HubTokenStore(
    private val dataAccessor: PrimitivePersistenceDataAccessor
) : HubTokenStorage {

    override fun isSessionActive(): Boolean {
        return dataAccessor.getBoolean(PersistenceKeys.HubSession.SESSION_ACTIVE)
    }

    override fun saveUrl(url: String) {
        dataAccessor.putString(StringKeys.Hub.URL, url)
    }

    override fun saveRefreshToken(refreshToken: String) {
        dataAccessor.putString(StringKeys.Hub.REFRESH_TOKEN, refreshToken)
    }

    override fun saveTimestamp(timestamp: Long) {
        // Uses a key from FeatureStateSource.Timestamp, not StringKeys.Hub.
        dataAccessor.putLong(FeatureStateSource.Timestamp.HUB_TIMESTAMP, timestamp)
    }

    /**
     * Only ever writes true; no method here sets the flag back to false.
     */
    override fun setSessionActive() {
        dataAccessor.putBoolean(PersistenceKeys.HubSession.SESSION_ACTIVE, true)
    }
}
