/*
 * Bundles what an action on a single device carries: an optional assigned person id, an IP
 * address, an access mode, a network id and a list of people.
 */
package com.galdenix.wifi.domain.wifizone.devicelist.model

import com.galdenix.wifi.domain.core.model.PersonDomainModel
import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

/**
 * A null assignedPersonId stands for no assigned person, and equality compares all five fields.
 */
data class DeviceActionInformationDomainModel(
    val assignedPersonId: String?,
    val ipAddress: String,
    val groupMode: DeviceDomainModel.AccessMode,
    val networkId: NetworkAccessIdDomainModel,
    val people: List<PersonDomainModel>
)
