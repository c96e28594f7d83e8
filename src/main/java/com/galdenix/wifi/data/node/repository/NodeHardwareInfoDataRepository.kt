/*
 * Reads one node and reduces it to hardware facts. getHardwareInfo builds GET nodes/{id} against
 * the client's base URL, credentials and default headers, and picks the authenticated or plain
 * client as the request asks. It then decodes NodeApiModel and fills NodeHardwareInfoDomainModel,
 * using "" for any field the node lacks.
 */
package com.galdenix.wifi.data.node.repository

import app.mapper.NodeModelTypeApiToDataMapper
import com.galdenix.common.data.node.model.NodeApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.domain.node.model.NodeHardwareInfoDomainModel
import com.galdenix.wifi.domain.node.repository.NodeHardwareInfoRepository
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import network.RequestMethod
import path.PathComponent

/** Reads one node of the current location (GET `nodes/{id}`) and keeps what its hardware tells. */
class NodeHardwareInfoDataRepository(
    private val networkClient: NetworkClient,
    private val nodeModelTypeApiToDataMapper: NodeModelTypeApiToDataMapper = NodeModelTypeApiToDataMapper(),
) : NodeHardwareInfoRepository {

    override suspend fun getHardwareInfo(nodeId: String): NodeHardwareInfoDomainModel {
        val request = NetworkRequest.Builder(RequestMethod.Get).run {
            addPathSegment(PathComponent.Segment("nodes"))
            addPathSegment(PathComponent.Segment(nodeId))
            build(networkClient.baseUrl(), networkClient.credentials(), networkClient.defaultHeaders())
        }
        val client = if (request.requiresAuthentication) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
        val response = networkClient.execute(client, request)
        // A non-2xx status throws IllegalStateException naming the node, before the body is
        // decoded.
        check(response.status.isSuccess()) { "Reading node $nodeId failed: ${response.status}" }
        val node = response.body<NodeApiModel>()
        // The model string goes through the mapper, with "" when it is absent. The Ethernet MAC
        // prefers ethernet1Mac, then mac, then "". The four radio MACs are copied one for one.
        return NodeHardwareInfoDomainModel(
            serialNumber = node.serialNumber.orEmpty(),
            modelType = nodeModelTypeApiToDataMapper.toData(node.model.orEmpty()),
            firmwareVersion = node.firmwareVersion.orEmpty(),
            lanIpAddress = node.ip.orEmpty(),
            publicIpAddress = node.publicIp.orEmpty(),
            ethernetMac = node.ethernet1Mac ?: node.mac.orEmpty(),
            mac2_4 = node.radioMac24.orEmpty(),
            mac5 = node.radioMac50.orEmpty(),
            mac5_1 = node.radioMac50L.orEmpty(),
            mac5_2 = node.radioMac50U.orEmpty(),
        )
    }
}
