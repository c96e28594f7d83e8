package pk0

import qi0.AppTimeUiState

/** What the person's screen shows of the person: the name, the app time section and the primary device. */
data class PersonDetailsViewState(
    val name: String,
    val appTimeState: AppTimeUiState,
    val primaryDeviceState: PrimaryDeviceUiState,
)

/** The person's primary device as the screen shows it. */
sealed class PrimaryDeviceUiState {
    object Loading : PrimaryDeviceUiState()

    /** The person has chosen no primary device. */
    object None : PrimaryDeviceUiState()

    data class Online(val id: String, val name: String, val model: String?, val isImported: Boolean) : PrimaryDeviceUiState()

    /** [status]: the device's connection state as the cloud tells it. */
    data class Offline(
        val id: String,
        val name: String,
        val status: String,
        val model: String?,
        val isImported: Boolean,
    ) : PrimaryDeviceUiState()
}
