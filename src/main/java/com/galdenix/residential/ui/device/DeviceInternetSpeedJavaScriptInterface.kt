/*
 * Turns string callbacks from a speed test web page into SpeedTestState values and reports each
 * change through speedTestStateChangedCallback. A run begins with scheduleTestTimeoutCheck, which
 * sets Starting. Download values are accepted only while Starting or in DownloadProgress, and
 * upload values only after the "downloadFinished" start message has set UploadStarting. Each
 * handler except statusHandler first cancels the pending timeout job.
 */
package com.galdenix.residential.ui.device

import android.webkit.JavascriptInterface
import kotlinx.coroutines.Job
import org.json.JSONObject
import speedtest.SpeedTestState

class DeviceInternetSpeedJavaScriptInterface {

    /**
     * Set by scheduleTestTimeoutCheck and only ever cancelled, never reset to null.
     */
    private var timeoutJob: Job? = null
    private var speedTestState: SpeedTestState = SpeedTestState.Idle
    var speedTestStateChangedCallback: (SpeedTestState) -> Unit = {}

    @JavascriptInterface
    fun startHandler(status: String) {
        // Any other status is ignored. UploadStarting is what later lets speedHandler accept
        // upload values.
        if (status == "downloadFinished") {
            cancelScheduledTest()
            updateState(SpeedTestState.UploadStarting)
        }
    }

    @JavascriptInterface
    fun resultHandler(completionStatus: String) {
        cancelScheduledTest()
        // Unknown statuses change nothing, though the timeout has already been cancelled.
        when (completionStatus) {
            "failed" -> updateState(state = SpeedTestState.Failure(downloadFailed = isDownloadPhase()))
            "completed" -> updateState(SpeedTestState.Completed)
        }
    }

    @Synchronized
    @JavascriptInterface
    fun speedHandler(speedResult: String) {
        cancelScheduledTest()
        val resultJson = JSONObject(speedResult)
        val testType = resultJson.get("test") as String
        val state = when {
            // For example, {"test":"download","value":12.5} while Starting gives
            // DownloadProgress(12.5f). A value for the wrong phase hits the else branch and
            // returns with no callback.
            testType == "download" && (speedTestState == SpeedTestState.Starting || speedTestState is SpeedTestState.DownloadProgress) -> SpeedTestState.DownloadProgress(
                (resultJson.get("value") as Number).toFloat()
            )

            testType == "upload" && (speedTestState == SpeedTestState.UploadStarting || speedTestState is SpeedTestState.UploadProgress) -> SpeedTestState.UploadProgress(
                (resultJson.get("value") as Number).toFloat()
            )

            else -> return
        }
        updateState(state)
    }

    @JavascriptInterface
    fun statusHandler(failureData: String) {
        // This is a substring match, so any text containing "failed" counts, and the whole text
        // becomes the message. This handler does not cancel the timeout.
        if (failureData.contains("Couldn't find the element") || failureData.contains("failed")) {
            updateState(SpeedTestState.Failure(downloadFailed = isDownloadPhase(), message = failureData))
        }
    }

    // Scheduling the timeout starts the test. The given scheduler runs the check once the timeout has passed; a test that never left Starting times out.
    fun scheduleTestTimeoutCheck(scheduleTimeout: (() -> Unit) -> Job) {
        updateState(SpeedTestState.Starting)
        timeoutJob = scheduleTimeout {
            synchronized(this@DeviceInternetSpeedJavaScriptInterface) {
                // Once any progress has moved the state past Starting, the check does nothing.
                if (speedTestState == SpeedTestState.Starting) {
                    updateState(SpeedTestState.TimedOut)
                }
            }
        }
    }

    /**
     * UploadStarting counts as the upload phase, so a failure there is reported with
     * downloadFailed false.
     */
    private fun isDownloadPhase() =
        speedTestState == SpeedTestState.Starting || speedTestState is SpeedTestState.DownloadProgress

    private fun cancelScheduledTest() {
        timeoutJob?.run {
            if (isActive) {
                cancel()
            }
        }
    }

    private fun updateState(state: SpeedTestState) {
        speedTestState = state
        // The callback runs synchronously on whichever thread made the change.
        speedTestStateChangedCallback(state)
    }
}
