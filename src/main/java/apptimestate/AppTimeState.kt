package apptimestate

import appstats.AppStatsModel

/** What the view model learned of a device's app time. */
sealed class AppTimeState {
    /** Nothing loaded yet. */
    object Initial : AppTimeState()
    object AppTimeDisabled : AppTimeState()
    object Unavailable : AppTimeState()
    object ScreenTimeDisabled : AppTimeState()
    object NoUsage : AppTimeState()
    data class Loaded(val appStats: AppStatsModel) : AppTimeState()
}
