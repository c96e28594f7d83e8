package apptime

import appstats.AppStatsModel

/** What the device screen's app time section shows. */
sealed class AppTimeState {
    data class Data(val appStats: AppStatsModel) : AppTimeState()
    object Disabled : AppTimeState()
    object FirstTimeExperience : AppTimeState()
    object Hidden : AppTimeState()
    object Enabled : AppTimeState()

    companion object {
        /**
         * The section for what the view model learned: hidden while nothing is known, when the
         * partner offers no app time or the device cannot report it; the switch to turn it on when
         * screen time is off; "on, no data yet" when no app was used; the stats otherwise.
         */
        fun from(state: apptimestate.AppTimeState): AppTimeState = when (state) {
            apptimestate.AppTimeState.Initial,
            apptimestate.AppTimeState.AppTimeDisabled,
            apptimestate.AppTimeState.Unavailable -> Hidden
            apptimestate.AppTimeState.ScreenTimeDisabled -> Disabled
            apptimestate.AppTimeState.NoUsage -> Enabled
            is apptimestate.AppTimeState.Loaded -> Data(state.appStats)
        }
    }
}
