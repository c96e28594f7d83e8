package devicedata

/** A device's motion-detection state as the cloud reports it. */
data class MotionDetectionStateApiModel(
    val isEnabled: Boolean
)
