/*
 * Builds a NodeDataModel from a NodeApiModel, replacing each missing optional field with a default
 * such as an empty string, zero or false. Nested parts go to the injected mappers for model type,
 * connection health, Ethernet LAN, capabilities, connected devices and the leaf-to-root path.
 * Arguments are positional, so their order must match the NodeDataModel constructor.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import clock.CurrentTime
import com.galdenix.wifi.data.device.model.ConnectionStateApiModel
import com.galdenix.wifi.data.node.model.NodeApiModel
import com.galdenix.wifi.data.node.model.NodeCapabilitiesApiModel
import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.data.node.model.NodeEthernetPortModeApiModel
import devicemapper.DeviceApiToDataMapper
import devicemapper.LeafToRootApiToDataMapper
import devicemapper.LeafToRootMapperInput
import nullsafety.orFalse
import nullsafety.orZero
import time.Zone
import timeconversion.toDateTime

/**
 * When ethernetLan is absent the Ethernet mapper still runs, on a default in AUTO port mode;
 * absent capabilities become a model with both flags false.
 */
class NodeApiToDataMapper(
    val deviceApiToDataMapper: DeviceApiToDataMapper,
    val leafToRootApiToDataMapper: LeafToRootApiToDataMapper,
    val nodeConnectionHealthDataMapper: ConnectionHealthMapper,
    val nodeModelTypeApiToDataMapper: NodeModelTypeApiToDataMapper,
    val nodeEthernetLanApiToDataMapper: NodeEthernetLanApiToDataMapper,
    val nodeCapabilitiesApiToDataMapper: NodeCapabilitiesApiToDataMapper
) : ApiToDataMapper<NodeApiModel, NodeDataModel>() {
    /**
     * A missing connectionStateChangedAt is filled with the current time at mapping, so two
     * mappings of one response can differ. One flag is true only when the node is CONNECTED and
     * has a non-empty leafToRoot, while the flag after gateway checks CONNECTED alone.
     */
    override fun mapInternal(input: NodeApiModel): NodeDataModel {
        // Example: with nickname null or "  " and defaultName "Pod A", the name is "Pod A" and the
        // nickname field is empty; with nickname "Den", both fields are "Den".
        return NodeDataModel(
            input.id,
            // a blank nickname falls back to the default name
            if (input.nickname.isNullOrBlank()) input.defaultName.orEmpty() else input.nickname,
            input.nickname.orEmpty(),
            nodeModelTypeApiToDataMapper.toData(input.model.orEmpty()),
            nodeConnectionHealthDataMapper.toData(
                ConnectionHealthMapper.Input(
                    input.connectionState,
                    input.health?.status
                )
            ),
            input.health?.score.orZero(),
            input.connectionStateChangedAt
                ?: CurrentTime.now().toDateTime(Zone.standard),
            input.connectionState == ConnectionStateApiModel.CONNECTED && !input.leafToRoot.isNullOrEmpty(),
            input.gateway.orFalse(),
            input.connectionState == ConnectionStateApiModel.CONNECTED,
            nodeEthernetLanApiToDataMapper.toData(
                input.ethernetLan ?:
                NodeApiModel.EthernetLan(
                    NodeApiModel.EthernetLan.PortSettings(NodeEthernetPortModeApiModel.AUTO)
                )
            ),
            nodeCapabilitiesApiToDataMapper.toData(
                input.capabilities ?:
                NodeCapabilitiesApiModel(false, false)
            ),
            input.macAddress.orEmpty(),
            input.channel.orZero(),
            input.serialNumber.orEmpty(),
            input.firmwareVersion.orEmpty(),
            input.vendorName.orEmpty(),
            input.connectedDevices.map {
                // Each connected device is mapped on its own, and an empty list stays empty.
                deviceApiToDataMapper.toData(DeviceApiToDataMapper.Input(it))
            },
            input.ipAddress.orEmpty(),
            input.ipv6Address.orEmpty(),
            input.partNumber.orEmpty(),
            input.kind.orEmpty(),
            input.hardwareVersion.orEmpty(),
            input.platformVersion.orEmpty(),
            input.backhaulType.orEmpty(),
            input.leafToRoot?.map {
                // Each leaf-to-root entry is mapped with an empty list and this node's gateway
                // flag, and a null leafToRoot gives an empty list.
                leafToRootApiToDataMapper.toData(
                    LeafToRootMapperInput(
                        it,
                        emptyList(),
                        input.gateway.orFalse()
                    )
                )
            }.orEmpty(),
        )
    }
}
