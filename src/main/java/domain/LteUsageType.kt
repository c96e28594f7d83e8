package domain

/** The kind of traffic an LTE usage figure counts: over mobile data or over Wi-Fi. */
enum class LteUsageType {
    Mobile,
    Wifi
}
