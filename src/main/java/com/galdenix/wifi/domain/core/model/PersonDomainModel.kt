/*
 * Immutable snapshot of a person: profile, devices, presence and connection timing, and internet
 * access state. Parameters with defaults may be omitted at construction.
 */
package com.galdenix.wifi.domain.core.model

import com.galdenix.wifi.domain.internetaccess.model.InternetAccessStateDomainModel
import com.galdenix.wifi.domain.person.model.AccountStatusDomainModel
import com.galdenix.wifi.domain.timeout.model.schedule.ScheduledInternetFreezeStateDomainModel

data class PersonDomainModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val profile: ProfileDomainModel,
    val primaryDeviceMacAddress: String,
    val atHomeChangedAtMilliseconds: Long,
    val createdAt: Long,
    val locationId: String,
    val deviceMacAddresses: Collection<String> = emptyList(),
    val imageId: String = "",
    val isConnectedNow: Boolean,
    val connectionStateChangeTimestamp: Long,
    val internetAccessState: InternetAccessStateDomainModel,
    val scheduledFreezeState: ScheduledInternetFreezeStateDomainModel = ScheduledInternetFreezeStateDomainModel.NotSet,
    val accountStatus: AccountStatusDomainModel,
    val email: String,
)
