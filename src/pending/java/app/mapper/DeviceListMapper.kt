/*
 * Builds a node's domain device list. Each device data model of the node is enriched with its
 * favorite status, its association, the linked person's name and its freeze schedule, then mapped
 * through DeviceDataToDomainMapper. Devices keep their order from node.devices, and a node with no
 * devices yields an empty list.
 */
package app.mapper

import datamodel.DeviceListInput
import devicedomain.Device
import devicemapper.DeviceDataToDomainMapper
import domainmapper.DomainMapper
import domainmodel.NodeDeviceListDomainModel
import favorite.FavoriteDeviceChecker

class DeviceListMapper(
    val deviceDataToDomainMapper: DeviceDataToDomainMapper,
) : DomainMapper<DeviceListInput, NodeDeviceListDomainModel>() {
    override fun mapInternal(input: DeviceListInput): NodeDeviceListDomainModel {
        val node = input.node
        val nodeId = node.id
        val nodeName = node.name
        val devices = mutableListOf<Device>()

        // favoriteDeviceIds is turned into a List with toList on every iteration before the
        // favorite check.
        node.devices.forEach { deviceDataModel ->
            val isFavorite = FavoriteDeviceChecker.isFavorite(deviceDataModel.favoriteId, input.favoriteDeviceIds.toList())
            val isAssociated = deviceDataModel.associatedId == input.associatedDeviceIds

            // The first person whose id equals the device's personId supplies the name; no match,
            // or a null displayName, gives an empty string.
            val associatedPerson =
                input.people.firstOrNull { deviceDataModel.personId == it.id }?.displayName ?: ""

            // This is null when no schedule id matches the device's freeze schedule id; if ids
            // repeat, the first match wins.
            val freezeSchedule =
                input.freezeScheduleDataModels
                    .firstOrNull { it.id == deviceDataModel.freezeInfo.scheduleId() }

            // The mapper's result is cast to Device, so the mapper must return that type or the
            // cast throws.
            devices.add(
                deviceDataToDomainMapper.map(
                    DeviceDataToDomainMapper.MapperInput(
                        deviceDataModel,
                        isFavorite,
                        isAssociated,
                        associatedPerson,
                        freezeSchedule
                    )
                ) as Device
            )
        }

        return NodeDeviceListDomainModel(
            nodeId,
            nodeName,
            devices,
            input.isPrivateMesh
        )
    }
}
