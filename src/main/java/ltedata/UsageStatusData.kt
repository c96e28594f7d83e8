package ltedata

/** The status of the LTE plan's usage as the cloud reports it. */
enum class UsageStatusData {
    Active,
    Blocked,
    Failed,
    Connecting,
    Disconnected,
    Expired,
    GracePeriod,
    OnHold,
    Inactive,
    Joining
}
