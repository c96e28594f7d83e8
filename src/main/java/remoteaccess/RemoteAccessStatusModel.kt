package remoteaccess

/** The remote-access protection status, and whether protection is off or left to the cloud. */
data class RemoteAccessStatusModel(
    val isDisabledOrAuto: Boolean,
    val status: RemoteAccessStatus,
)
