/*
 * Checks that each PodStatusUi singleton resolves its label from the Resources it is given;
 * Robolectric's application supplies the app's own strings.
 */
package app.status

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PodStatusUiTest {

    @Test
    fun eachPodStatusReadsItsOwnLabel() {
        val resources = RuntimeEnvironment.getApplication().resources

        assertEquals("Poor", PodStatusUi.PoorStatusUi.INSTANCE.resolveLabel(resources))
        assertEquals("Not connected", PodStatusUi.NotConnectedStatusUi.INSTANCE.resolveLabel(resources))
    }
}
