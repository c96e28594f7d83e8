package qi0

import ri0.AppTimeUsageUiModel

/** The app time section of the person's screen. */
sealed class AppTimeUiState {
    object Loading : AppTimeUiState()

    /** The partner offers no app time. */
    object Unsupported : AppTimeUiState()

    /** The busiest apps of the day; never an empty list. */
    data class Loaded(val stats: AppTimeUsageUiModel) : AppTimeUiState()

    /** App time is off. */
    object NoData : AppTimeUiState()

    /** App time is on, with no app used yet. */
    object NoUsage : AppTimeUiState()
    object Failed : AppTimeUiState()
}
