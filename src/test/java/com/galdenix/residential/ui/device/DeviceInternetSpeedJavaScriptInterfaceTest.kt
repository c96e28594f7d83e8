/*
 * Feeds the speed-test bridge the messages a page would send and checks the SpeedTestState
 * sequence its callback reports. JUnit creates a new test instance per test, so each test starts
 * with a fresh bridge and an empty state list.
 */
package com.galdenix.residential.ui.device

import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import speedtest.SpeedTestState

class DeviceInternetSpeedJavaScriptInterfaceTest {

    private val states = ArrayList<SpeedTestState>()
    private val bridge = DeviceInternetSpeedJavaScriptInterface().apply {
        speedTestStateChangedCallback = { states.add(it) }
        // The timeout check is handed a lambda that only returns a new Job.
        scheduleTestTimeoutCheck { Job() }
    }

    @Test
    fun pageReadingsWalkTheTestThroughBothPhases() {
        // The first download reading yields two states, Starting and then DownloadProgress with
        // the reading.
        bridge.speedHandler("""{"test":"download","value":42.5}""")
        bridge.startHandler("downloadFinished")
        // A download reading after downloadFinished adds no state: the expected list goes straight
        // from UploadStarting to UploadProgress.
        bridge.speedHandler("""{"test":"download","value":1}""")
        bridge.speedHandler("""{"test":"upload","value":9}""")
        bridge.resultHandler("completed")

        assertEquals(
            listOf(
                SpeedTestState.Starting,
                SpeedTestState.DownloadProgress(42.5f),
                SpeedTestState.UploadStarting,
                SpeedTestState.UploadProgress(9f),
                SpeedTestState.Completed
            ),
            states
        )
    }

    @Test
    fun aFailureWhileDownloadingIsADownloadFailure() {
        bridge.speedHandler("""{"test":"download","value":12}""")
        bridge.resultHandler("failed")

        // A failed result arriving while only download readings have come reports the failure
        // against the download.
        assertEquals(SpeedTestState.Failure(downloadFailed = true), states.last())
    }
}
