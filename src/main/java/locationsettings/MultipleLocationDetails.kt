package locationsettings

/** The settings list of locations, under the names the partner's settings import. */
typealias MultipleLocationDetails = locationdomain.MultipleLocationDetails

/** Whether the user may have more than one location. */
sealed class MultipleLocationCapability {
    object Available : MultipleLocationCapability()
    object Unavailable : MultipleLocationCapability()
}
