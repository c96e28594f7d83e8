package em0

/**
 * What the motion device editor shows: the motion devices under their group headers (rooms, then
 * the portable devices), whether the rename dialog may confirm the name typed, and the last failure.
 */
data class EditDorviRenViewState(
    val devices: List<EditDeviceItem> = emptyList(),
    val isConfirmEnabled: Boolean = true,
    val error: Throwable? = null,
) {
    val hasError: Boolean
        get() = error != null
}

/** A row of the motion device editor. */
sealed class EditDeviceItem {
    abstract val group: String

    /** The header of a group; its devices follow it in the list while [isExpanded]. */
    data class Header(override val group: String, val isExpanded: Boolean, val size: Int) : EditDeviceItem()

    /** A motion device of [group], with its nickname and whether the motion dashboard shows it. */
    data class Device(
        override val group: String,
        val mac: String,
        val name: String,
        val nickname: String?,
        val icon: String?,
        val includeInDashboard: Boolean,
    ) : EditDeviceItem()
}
