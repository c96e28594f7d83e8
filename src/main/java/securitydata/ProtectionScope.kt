package securitydata

/** Whom remote-access protection covers. */
enum class ProtectionScope {
    All,
    Devices,
    Persons,
    None
}
