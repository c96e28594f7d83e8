package com.galdenix.common.ui.timepicker.model

/** What the time picker hands back: total minutes ([HoursMinutes]) or a time of day "h:m" ([HoursMinutes24]). */
enum class TimePickerResultTypeUiModel { HoursMinutes, HoursMinutes24 }
