package li0

/** Runs the speed test of this phone's Wi-Fi for its screen. */
interface DeviceSpeedTestPresenter {
    fun startSpeedTest()

    /** The results have been shown: the finished test's page is no longer heard. */
    fun onSpeedTestCompleted()

    fun pause()

    fun resume()
}
