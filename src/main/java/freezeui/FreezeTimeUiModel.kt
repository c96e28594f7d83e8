package freezeui

/** A freeze schedule's start or end time as the time picker shows it, on a twelve-hour clock. */
data class FreezeTimeUiModel(
    val hour: Int,
    val minute: Int,
    val period: TwelveHourPeriodUiModel,
    val isEnabled: Boolean
)
