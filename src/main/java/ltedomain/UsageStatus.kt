package ltedomain

/** The status of the LTE plan's usage. */
enum class UsageStatus {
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
