/*
 * Immutable data class holding a person's identity, image, devices, connection and internet access
 * state, freeze schedule and account details.
 */
package com.galdenix.wifi.data.person.model

import com.galdenix.common.data.timeout.model.FreezeDataModel
import com.galdenix.wifi.data.internetaccess.model.InternetAccessStateDataModel

data class PersonDataModel(
    val id: String,
    val name: String,
    val imageId: String,
    val imageUrl: String,
    val profile: ProfileDataModel,
    val primaryDeviceMacAddress: String,
    val createdAt: Long,
    val locationId: String,
    val deviceMacAddresses: Collection<String>,
    val isConnectedNow: Boolean,
    val connectionStateChangeTimestamp: Long,
    val internetAccessState: InternetAccessStateDataModel,
    val scheduledFreezeState: FreezeDataModel = FreezeDataModel(),
    val accountStatus: AccountStatusDataModel,
    val email: String,
)
