package remoteaccess

/** The remote-access protection status that the settings show. */
enum class RemoteAccessStatus {
    Auto,
    Enabled,
    Disabled
}
