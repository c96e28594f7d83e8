/*
 * Pairs a DataContext with the app-time setting to apply to it.
 */
package com.galdenix.wifi.domain.apptime.model

import com.galdenix.wifi.domain.torrenix.model.DataContext

data class UpdateAppTimeSettingsDomainModel(
    val dataContext: DataContext,
    val appTimeSettings: AppTimeSettingsDomainModel
)
