/*
 * Immutable value holding one location's id, name, connection flag, service level, onboarding
 * status, profile type and location type, with no serialization annotations.
 */
package com.galdenix.common.data.location.model

import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import com.galdenix.wifi.domain.onboarding.model.OnBoardingStatus

data class LocationDataModel(
    val id: String,
    val name: String,
    val serviceLevelStatus: ServiceLevelStatus,
    val isConnected: Boolean,
    val onBoardingStatus: OnBoardingStatus,
    val profileType: ProfileTypeDataModel,
    val type: LocationTypeDataModel
)
