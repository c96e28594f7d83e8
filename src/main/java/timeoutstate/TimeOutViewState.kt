package timeoutstate

/** A person of the timeout settings: ticked or not, and the devices that are theirs. */
data class EmployeeSelectorPresentationModel(
    val employeeId: String,
    val name: String,
    val imageUrl: String,
    val isSelected: Boolean,
    val deviceMacAddresses: Set<String>,
)

/** A device of the timeout settings, ticked or not. */
data class DeviceSelectorPresentationModel(
    val macAddress: String,
    val name: String,
    val imageUrl: String,
    val isSelected: Boolean,
)

/** The timeout settings of a network: whom and what a timeout pauses, and for how long. */
data class TimeOutViewState(
    val timeIntervalMinutes: Int = DEFAULT_INTERVAL_MINUTES,
    val employees: List<EmployeeSelectorPresentationModel> = emptyList(),
    val devices: List<DeviceSelectorPresentationModel> = emptyList(),
    val isEmployeesLoading: Boolean = false,
    val isDevicesLoading: Boolean = false,
    val isAllEmployeesSelected: Boolean = false,
    val isAllDevicesSelected: Boolean = false,
    val isEmployeesZone: Boolean = false,
) {
    companion object {
        const val DEFAULT_INTERVAL_MINUTES = 60
    }
}
