package app.hub

/** Tells whether a SmartThings hub is known on this device. */
interface HubDetectionSource {
    fun isHubDetected(): Boolean
}
