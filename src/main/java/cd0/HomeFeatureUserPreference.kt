package cd0

/** Whether the user hid one feature of the home dashboard. */
data class HomeFeatureUserPreference(
    val featureType: HomeFeatureUserPreferenceType,
    val userHidden: Boolean
)

/** The home dashboard's features that the user may hide. */
enum class HomeFeatureUserPreferenceType {
    ADAPT,
    DIGITAL_SECURITY,
    NETWORK_CONTROL,
    MOTION,
    FLEX,
    CONTACT_US,
    NETWORK_PRIORITY
}
