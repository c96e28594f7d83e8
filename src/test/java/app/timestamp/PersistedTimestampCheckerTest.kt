/*
 * Checks PersistedTimestampChecker against a clock fixed at 1,000,000 ms. A timestamp fails before
 * a value is stored under TIMESTAMP_CHECK. After that, it passes up to 30,000 ms ahead of the
 * clock.
 */
package app.timestamp

import android.content.Context
import app.prefs.SharedPreferencesStore
import clock.CurrentTimeProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.PersistenceKey

@RunWith(RobolectricTestRunner::class)
class PersistedTimestampCheckerTest {

    private val store = SharedPreferencesStore(
        RuntimeEnvironment.getApplication().getSharedPreferences("timestamp_test", Context.MODE_PRIVATE)
    )
    private val clock = object : CurrentTimeProvider() {
        override fun currentTimeMillis() = 1_000_000L
    }
    private val checker = PersistedTimestampChecker(store, clock)

    @Test
    fun aTimestampCountsOnlyWithAStoredCheckAndAtMostThirtySecondsAhead() {
        // Before anything is stored, even a timestamp equal to the clock is refused.
        assertFalse(checker.isValid(1_000_000L))

        store.putString(PersistenceKey.TIMESTAMP_CHECK, "checked")

        // 1,030,000 is exactly 30,000 ms ahead and passes, while 1,030,001 fails, so the upper
        // bound is inclusive.
        assertTrue(checker.isValid(1_030_000L))
        assertFalse(checker.isValid(1_030_001L))
        // A timestamp far behind the clock, here 0, is refused as well.
        assertFalse(checker.isValid(0L))
    }
}
