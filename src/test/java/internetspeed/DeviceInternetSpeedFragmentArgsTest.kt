package internetspeed

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device speed test: the screen reads the name of the node it tests, and refuses to open without one. */
@RunWith(RobolectricTestRunner::class)
class DeviceInternetSpeedFragmentArgsTest {

    @Test
    fun theNodeNameIsReadAndAMissingOrNullOneIsRefused() {
        assertEquals(DeviceInternetSpeedFragmentArgs("Living room"), DeviceInternetSpeedFragmentArgs.fromBundle(Bundle().apply { putString("nodeName", "Living room") }))

        listOf(Bundle(), Bundle().apply { putString("nodeName", null) }).forEach { bundle ->
            val refused = runCatching { DeviceInternetSpeedFragmentArgs.fromBundle(bundle) }.exceptionOrNull()
            assertEquals(IllegalArgumentException::class.java, refused?.javaClass)
        }
    }
}
