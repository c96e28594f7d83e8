package wifi.devicedetails

/**
 * Subtext of a device, shown in the style given by its subclass.
 */
sealed class DeviceSubtext(open val subtext: String) {
    /**
     * All three carry the same text; callers choose the display style by subclass type alone.
     */
    class PlainSubtext(override val subtext: String) : DeviceSubtext(subtext)
    class WarningSubtext(override val subtext: String) : DeviceSubtext(subtext)
    class ErrorSubtext(override val subtext: String) : DeviceSubtext(subtext)
}
