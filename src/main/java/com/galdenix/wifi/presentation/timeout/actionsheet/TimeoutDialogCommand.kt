package com.galdenix.wifi.presentation.timeout.actionsheet

/** A dialog the time-out sheet leaves showing as it closes. */
data class TimeoutDialogCommand(
    val title: String,
    val message: String
)
