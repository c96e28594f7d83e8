/*
 * Checks that HubDetector, given the test application's content resolver, reports no hub when the
 * provider it queries is not registered.
 */
package app.hub

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HubDetectorTest {

    @Test
    fun withoutTheSmartThingsProviderNoHubIsDetected() {
        val context: Context = RuntimeEnvironment.getApplication()

        assertFalse(HubDetector(context.contentResolver).isHubDetected())
    }
}
