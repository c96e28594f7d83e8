package qi0

import androidx.lifecycle.viewModelScope
import com.zenlafen.plume.presentation.digitalwellbeing.apptime.AppTimeStatus
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import mvi.BusinessUnitSelectNavigation
import viewmodel.BaseViewModel

/**
 * Turns a person's app time on or off: a toggle of the switch asks first, and only a confirmed
 * change goes to the cloud, while the screen shows it turning on or off. A failure puts the switch
 * back where it was and shows the error dialog.
 */
class AppTimeSettingsViewModel(
    private val repository: AppTimeSettingsRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) : BaseViewModel<AppTimeViewState, BusinessUnitSelectNavigation>() {

    /** Asks the user to confirm turning app time on ([isChecked]) or off for the app [name]. */
    data class TurnScreenTimeCommand(val isChecked: Boolean, val name: String) : BusinessUnitSelectNavigation()

    /** The change did not reach the cloud. */
    object ErrorCommand : BusinessUnitSelectNavigation()

    private var userId: String = ""
    private var appName: String = ""

    override fun createInitialState() = AppTimeViewState()

    fun initialize(userId: String, name: String, appId: String, appName: String, screenTimeEnabled: Boolean, limit: Int) {
        this.userId = userId
        this.appName = appName
        updateState {
            it.copy(
                title = appName.ifEmpty { name },
                status = if (screenTimeEnabled) AppTimeStatus.TURNED_ON else AppTimeStatus.TURNED_OFF,
                isError = false,
            )
        }
    }

    fun onScreenTimeToggled(isChecked: Boolean) {
        sendCommand(TurnScreenTimeCommand(isChecked, appName))
    }

    fun confirmScreenTime(isChecked: Boolean) {
        updateState { it.copy(status = if (isChecked) AppTimeStatus.TURNING_ON else AppTimeStatus.TURNING_OFF) }
        viewModelScope.launch {
            try {
                withContext(coroutineContextProvider.context()) { repository.setPersonAppTime(userId, isChecked) }
                updateState {
                    it.copy(status = if (isChecked) AppTimeStatus.TURNED_ON else AppTimeStatus.TURNED_OFF, isError = false)
                }
            } catch (e: Exception) {
                ErrorLogger.log(e, "App time not changed")
                // The switch shows the state it had before the toggle.
                updateState { it.copy(status = AppTimeStatus.ERROR, isError = !isChecked) }
                sendCommand(ErrorCommand)
            }
        }
    }
}
