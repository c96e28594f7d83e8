/*
 * Closed set of three settings states, each a singleton, allowing exhaustive when.
 */
package com.galdenix.wifi.data.apptime.model

sealed class AppTimeSettingsDataModel {
    object Enabled : AppTimeSettingsDataModel()
    object Disabled : AppTimeSettingsDataModel()
    object Custom : AppTimeSettingsDataModel()
}
