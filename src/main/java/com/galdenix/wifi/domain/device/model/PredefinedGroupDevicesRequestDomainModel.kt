/*
 * Request data pairing a network access id with a device access mode.
 */
package com.galdenix.wifi.domain.device.model

import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel

data class PredefinedGroupDevicesRequestDomainModel(
    val networkId: NetworkAccessIdDomainModel,
    val accessMode: DeviceDomainModel.AccessMode
)
