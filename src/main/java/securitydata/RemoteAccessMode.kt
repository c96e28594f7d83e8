package securitydata

/** The remote-access protection mode that the location runs. */
enum class RemoteAccessMode {
    Auto,
    Enabled,
    Disabled,
    HighRiskOnly
}
