package com.galdenix.wifi.domain.node.repository

import com.galdenix.wifi.domain.node.model.NodeHardwareInfoDomainModel

/** The hardware of the current location's nodes. */
interface NodeHardwareInfoRepository {
    suspend fun getHardwareInfo(nodeId: String): NodeHardwareInfoDomainModel
}
