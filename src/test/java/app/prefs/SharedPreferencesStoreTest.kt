/*
 * Checks SharedPreferencesStore over real preferences from Robolectric. A FallbackStringKey finds
 * a value stored under one of its older names and copies it to the current key. With nothing
 * stored anywhere, it reads null while the plain key gives its empty default.
 */
package app.prefs

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.persistence.FallbackStringKey
import app.persistence.StringKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesStoreTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("store_test", Context.MODE_PRIVATE)
    private val store = SharedPreferencesStore(preferences)
    private val userId = StringKey("user_id", "")
    private val userIdWithOldNames = FallbackStringKey(userId, listOf("prefs_user_id", "uid"), null)

    @Test
    fun aValueUnderAnOlderNameIsFoundAndCopiedToTheCurrentName() {
        // commit() writes synchronously, so the store sees the value at once.
        preferences.edit().putString("uid", "person-7").commit()

        assertEquals("person-7", store.getStringWithFallback(userIdWithOldNames))
        assertEquals("person-7", store.getString(userId))
    }

    @Test
    fun nothingStoredAnywhereReadsAsNull() {
        assertNull(store.getStringWithFallback(userIdWithOldNames))
        assertEquals("", store.getString(userId))
    }
}
