/*
 * Checks that HubTokenStore writes its hub session through SharedPreferencesStore, and that a
 * second store over the same preferences file reads it back.
 */
package app.hub

import android.content.Context
import app.prefs.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.FeatureStateSource
import persistence.StringKeys

@RunWith(RobolectricTestRunner::class)
class HubTokenStoreTest {

    /**
     * A private preferences file in the Robolectric application; both stores built in the test
     * share it.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("hub_test", Context.MODE_PRIVATE)

    @Test
    fun theHubSessionIsKeptInTheAppStoreAndIsInactiveUntilSet() {
        val hub = HubTokenStore(SharedPreferencesStore(preferences))
        // A fresh store with nothing saved reports no active session.
        assertFalse(hub.isSessionActive())

        hub.saveUrl("https://hub.local/api")
        hub.saveRefreshToken("refresh-1")
        hub.saveTimestamp(1_700_000_000_000L)
        hub.setSessionActive()

        // The new store over the same preferences shows the values reached the shared preferences
        // rather than only the first store object.
        val reopened = SharedPreferencesStore(preferences)
        assertTrue(HubTokenStore(reopened).isSessionActive())
        // The URL and refresh token are read by their StringKeys.Hub keys, and the timestamp as a
        // long by its FeatureStateSource key.
        assertEquals("https://hub.local/api", reopened.getString(StringKeys.Hub.URL))
        assertEquals("refresh-1", reopened.getString(StringKeys.Hub.REFRESH_TOKEN))
        assertEquals(1_700_000_000_000L, reopened.getLong(FeatureStateSource.Timestamp.HUB_TIMESTAMP))
    }
}
