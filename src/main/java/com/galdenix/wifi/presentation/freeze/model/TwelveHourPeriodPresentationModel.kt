package com.galdenix.wifi.presentation.freeze.model

/** The half of the day a freeze time falls in. */
enum class TwelveHourPeriodPresentationModel {
    AM,
    PM
}
