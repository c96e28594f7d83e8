package devicedomain

/** Whether a device takes part in Wi-Fi motion detection (domain layer). */
enum class MotionDetectionStateDomainModel {
    Enabled,
    Disabled
}
