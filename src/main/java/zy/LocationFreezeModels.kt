package zy

/** A device that the home freeze may pause, as the freeze screen shows it. */
data class LocationFreezeDevicePresentationModel(
    val deviceMacAddress: String,
    val deviceName: String,
    val deviceImageUrl: String,
    val personName: String?,
    val isSelected: Boolean,
)

/** A person of the location, with the MAC addresses of their devices. */
data class LocationFreezePersonPresentationModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val deviceMacAddresses: List<String>,
    val isAllDeviceSelected: Boolean,
)

/** What a save asks for: the freeze's minutes and the chosen devices. */
data class LocationFreezeSettingsRequestPresentationModel(
    val timeout: Int,
    val devices: Collection<String>,
)

/** A change of the freeze's duration, in minutes. */
open class LocationFreezeTimeoutPresentationModel(val timeoutMinutes: Int)

/** The screen's minus and plus: one step shorter or longer. */
sealed class TimeoutChange(timeoutMinutes: Int) : LocationFreezeTimeoutPresentationModel(timeoutMinutes) {
    object Increase : TimeoutChange(STEP_MINUTES)
    object Decrease : TimeoutChange(-STEP_MINUTES)

    companion object {
        /** One step of the duration (the view model's own example: 10 plus 5 gives 15). */
        const val STEP_MINUTES = 5
    }
}
