package freezeui

/** The half of the day a freeze time shows in. */
enum class TwelveHourPeriodUiModel {
    AM,
    PM
}
