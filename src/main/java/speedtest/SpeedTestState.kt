package speedtest

/**
 * Where a device speed test run in the web page stands: idle, starting (download phase about to
 * report), download readings, upload starting, upload readings, and how it ended.
 */
sealed class SpeedTestState {
    object Idle : SpeedTestState()
    object Starting : SpeedTestState()
    data class DownloadProgress(val speed: Float) : SpeedTestState()
    object UploadStarting : SpeedTestState()
    data class UploadProgress(val speed: Float) : SpeedTestState()
    object Completed : SpeedTestState()
    object TimedOut : SpeedTestState()

    /** The test failed; [downloadFailed] tells whether it failed in the download phase. */
    data class Failure(val downloadFailed: Boolean, val message: String? = null) : SpeedTestState()
}
