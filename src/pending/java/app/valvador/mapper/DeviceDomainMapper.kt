/*
 * Builds a device's domain model from its data model plus two values supplied by the caller in
 * MapperInput: the person image URL and whether it is the current device, which is stored as
 * isOwner.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.device.model.DeviceDataModel
import domainmapper.DomainMapper
import devicetypingdomain.DeviceDomainModel

internal class DeviceDomainMapper : DomainMapper<DeviceDomainMapper.MapperInput, DeviceDomainModel>() {

    override fun mapInternal(input: MapperInput): DeviceDomainModel = DeviceDomainModel(
        id = input.device.id,
        name = input.device.name,
        personImageAddress = input.personImageUrl,
        icon = input.device.icon,
        isOwner = input.isCurrentDevice
    )

    data class MapperInput(
        val device: DeviceDataModel,
        val personImageUrl: String,
        val isCurrentDevice: Boolean
    )
}
