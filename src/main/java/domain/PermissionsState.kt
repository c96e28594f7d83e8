package domain

/** Who may use the LTE backup, as the cloud's access list tells it. */
sealed class PermissionsState {
    data class Permissions(
        val employee: Boolean,
        val guest: Boolean,
    ) : PermissionsState()
}
