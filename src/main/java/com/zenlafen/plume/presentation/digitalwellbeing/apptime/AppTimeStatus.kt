package com.zenlafen.plume.presentation.digitalwellbeing.apptime

/** Where the app time switch stands: on, off, on its way to either, being edited, or failed. */
enum class AppTimeStatus {
    TURNING_ON,
    TURNING_OFF,
    TURNED_ON,
    TURNED_OFF,
    EDIT,
    ERROR,
}
