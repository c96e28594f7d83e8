/*
 * Marks whether app time settings apply to a user or a device.
 */
package com.galdenix.residential.presentation.digitalwellbeing.apptime

enum class AppTimeSettingsType {
    TYPE_USER,
    TYPE_DEVICE,
}
