package datamodel

/** A state the cloud reports for an LTE feature flag; some of them count as on. */
enum class LteBooleanFlag {
    Active,
    Connected,
    Ready,
    Idle,
    Pending,
    Disconnected,
    Failed,
    Inactive,
    Unknown,
    Unsupported
}
