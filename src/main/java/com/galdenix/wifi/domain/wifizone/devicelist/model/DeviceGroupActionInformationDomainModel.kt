/*
 * Group form of the single-device action data, in which several MAC addresses share one access
 * mode, network id and people list.
 */
package com.galdenix.wifi.domain.wifizone.devicelist.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

/**
 * Both the group name and the common person id may be null, and copy() changes one field while
 * keeping the others.
 */
data class DeviceGroupActionInformationDomainModel(
    val deviceMacAddresses: List<String>,
    val groupMode: DeviceDomainModel.AccessMode,
    val networkId: NetworkAccessIdDomainModel,
    val people: List<PersonDomainModel>,
    val userDefinedGroupName: String?,
    val commonAssignedPersonId: String?,
)
