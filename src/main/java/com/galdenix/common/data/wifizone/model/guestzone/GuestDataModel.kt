/*
 * Immutable record of one guest: identity, login method, device category, MAC, traffic byte
 * counters, thirty-day visit count and current connection state.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import com.galdenix.common.data.device.model.DeviceCategoryDataModel

data class GuestDataModel(
    val id: String,
    val fullName: String,
    val loginType: GuestLoginTypeDataModel,
    val profilePhotoUrl: String,
    val deviceCategory: DeviceCategoryDataModel,
    val mac: String,
    val txBytes: Long,
    val rxBytes: Long,
    val thirtyDayVisitCount: Int,
    val isActiveNow: Boolean,
    val connectionStateChangeAt: Long
)
