package li0

import com.zenlafen.plume.presentation.deviceSpeedTest.SpeedTestJsInterface

/** What the speed test of this phone's Wi-Fi shows as its presenter runs the test. */
interface DeviceSpeedTestView {
    /** Back on the screen after a finished test: ready for another. */
    fun prepareForTest()

    /** The download has started: its gauge is measuring, the upload's waits. */
    fun resetSpeedTest()

    /** Both gauges and results back to zero. */
    fun resetResultViews()

    /** The test ended: with [interrupt] it stopped before its end and is offered again; else its results show. */
    fun onSpeedTestFinished(interrupt: Boolean)

    /** Loads the speed test page; its events come through the interface returned. */
    fun setupWebView(): SpeedTestJsInterface

    /** The last speeds that the provider [ispName] measured for the home (Mbps). */
    fun showIspResult(ispName: String, downSpeed: Double, upSpeed: Double)

    /** A test is about to run: nothing to start, the screen kept on. */
    fun onSpeedTestStopped()

    /** The download is measured; the upload comes next. */
    fun showDownloadPending()

    fun onUploadProgress(speed: Double, deviceOverrule: Boolean)

    fun onUploadStarted()

    fun onDownloadProgress(speed: Double, deviceOverrule: Boolean)

    /** The page could not start the test. */
    fun onSpeedTestError()
}
