/*
 * Immutable guest record compared by value across all nine properties; deviceType is typed as the
 * nested Defined class rather than the broader category type.
 */
package com.galdenix.wifi.domain.guestzone.model

import com.galdenix.wifi.domain.devicecategory.model.DeviceCategoryDomainModel

data class GuestDomainModel(
    val id: String,
    val loginType: GuestLoginTypeDomainModel,
    val isActive: Boolean,
    val name: String,
    val lastActiveTimestamp: Long,
    val thirtyDayVisitCount: Int,
    val profilePhotoUrl: String,
    val usedDataBytes: Long,
    val deviceType: DeviceCategoryDomainModel.Defined
)
