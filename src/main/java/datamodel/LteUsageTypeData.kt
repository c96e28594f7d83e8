package datamodel

/** The kind of traffic an LTE usage figure counts, as sent to the cloud. */
enum class LteUsageTypeData {
    Mobile,
    Wifi
}
