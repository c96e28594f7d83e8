package securitydata

/** The remote-access protection state in data-layer form. */
data class RemoteAccessProtectionResult(
    val scope: ProtectionScope,
    val mode: RemoteAccessMode,
    val groups: List<SecurityEventGroupModel>,
)
