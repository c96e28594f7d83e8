/*
 * Lists the location's pods for setup and writes WAN settings onto one of them. getPods reads the
 * nodes array into AdvancedSetupPodCard. writeConfiguration turns each set part of the domain
 * model into a string map and sends it wrapped twice. Both go through call, which builds from the
 * base URL, credentials and default headers, picks the client by requiresAuthentication and throws
 * IllegalStateException on any non-2xx status.
 */
package com.galdenix.wifi.data.node.repository

import advancedsetupstate.AdvancedSetupPodCard
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.node.model.NodeConfigurationApiModel
import com.galdenix.wifi.data.node.model.WanConfigurationApiModel
import com.galdenix.wifi.data.node.model.WanConfigurationDataApiModel
import com.galdenix.wifi.domain.node.model.NodeConfigurationDomainModel
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import network.RequestMethod
import path.PathComponent

/**
 * The pods of the current location in the cloud (GET `nodes`, answered as `{"nodes": [...]}`), and
 * the WAN configuration (PPPoE, static IPv4, VLAN uplink) written on one of them
 * (PUT `nodes/{id}` with `{"wanConfiguration": {"data": {...}}}`).
 */
class NodeConfigurationDataRepository(
    private val networkClient: NetworkClient
) {

    suspend fun getPods(): List<AdvancedSetupPodCard> {
        // A missing "nodes" key or a non-array value gives an empty list. An element that is not
        // an object makes the cast throw.
        val nodes = call(RequestMethod.Get, listOf("nodes"), null).body<JsonObject>()["nodes"] as? JsonArray
        return nodes.orEmpty().map { node ->
            fun text(key: String) = ((node as JsonObject)[key] as? JsonPrimitive)?.content.orEmpty()
            // The name falls back from nickname to defaultName to the id, skipping blank values.
            AdvancedSetupPodCard(
                nodeId = text("id"),
                name = text("nickname").ifBlank { text("defaultName") }.ifBlank { text("id") },
                isConnected = text("connectionState") == "connected"
            )
        }
    }

    suspend fun writeConfiguration(nodeId: String, configuration: NodeConfigurationDomainModel) {
        val data = WanConfigurationDataApiModel(
            pppoe = configuration.pppoeDomainModel?.let {
                // Every value is sent as a string, so enabled true becomes "true".
                mapOf("enabled" to it.enabled.toString(), "username" to it.username, "password" to it.password)
            },
            staticIPv4 = configuration.staticIpv4DomainModel?.let {
                // listOfNotNull drops the secondaryDns pair when there is none, so the key is
                // absent rather than empty.
                listOfNotNull(
                    "enabled" to it.enabled.toString(), "ip" to it.ip, "subnet" to it.subnet, "gateway" to it.gateway,
                    "primaryDns" to it.primaryDns, it.secondaryDns?.let { dns -> "secondaryDns" to dns }
                ).toMap()
            },
            vlan = configuration.uplinkDomainModel?.let {
                // A vlan of 100 becomes "100"; qos is added only when it is set.
                listOfNotNull(
                    "enabled" to it.enabled.toString(), "vlan" to it.vlan.toString(),
                    it.qualityOfService?.let { qos -> "qos" to qos.toString() }
                ).toMap()
            },
        )
        // A part whose domain model is null stays null, which is its default, and the default Json
        // leaves it out of the body.
        call(
            RequestMethod.Put, listOf("nodes", nodeId),
            Json.encodeToJsonElement(NodeConfigurationApiModel(WanConfigurationApiModel(data)))
        )
    }

    private suspend fun call(method: RequestMethod, path: List<String>, body: Any?) =
        NetworkRequest.Builder(method).run {
            path.forEach { addPathSegment(PathComponent.Segment(it)) }
            body(body)
            build(networkClient.baseUrl(), networkClient.credentials(), networkClient.defaultHeaders())
        }.let { request ->
            val client = if (request.requiresAuthentication) networkClient.authenticatedClient() else networkClient.unauthenticatedClient()
            networkClient.execute(client, request).also { response ->
                check(response.status.isSuccess()) { "${method.name} ${path.joinToString("/")} failed: ${response.status}" }
            }
        }
}
