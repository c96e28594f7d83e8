package devicedata

/** The motion-detection state the app sends to the cloud for a device: on or off. */
data class MotionDetectionStateRequestApiModel(
    val isEnabled: Boolean
)
