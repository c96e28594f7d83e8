/*
 * Four location control modes: full, monitor, reduced and battery.
 */
package com.galdenix.residential.presentation.location.model;

public enum LocationControlModePresentationModel {
    FULL,
    MONITOR,
    REDUCED,
    BATTERY
}
