package qi0

import com.zenlafen.plume.presentation.digitalwellbeing.apptime.AppTimeStatus

/** What the app time settings show: the app's name, the switch's state, and on error what it holds. */
data class AppTimeViewState(
    val title: String = "",
    val status: AppTimeStatus = AppTimeStatus.TURNED_OFF,
    val isError: Boolean = false,
)
