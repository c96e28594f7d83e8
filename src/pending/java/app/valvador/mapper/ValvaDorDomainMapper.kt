/*
 * Turns typing data into the device typing domain model. Each of the three ids goes through
 * mapToDomainModel, and steering goes through the injected steering time mapper, so expiresIn is
 * computed against the current time when this runs.
 */
package app.valvador.mapper

import domainmapper.DomainMapper
import devicetypingdomain.ValvaDorDomainModel
import devicetypingdata.ValvaDorData
import devicetypingmapping.mapToDomainModel

class ValvaDorDomainMapper constructor(
    private val deviceSteeringDataToDomainMapper: DeviceSteeringTimeMapper
) : DomainMapper<ValvaDorData, ValvaDorDomainModel>() {

    override fun mapInternal(input: ValvaDorData) = with(input) {
        ValvaDorDomainModel(
            id = id,
            category = deviceCategoryId.mapToDomainModel(),
            brand = deviceBrandId.mapToDomainModel(),
            model = deviceModelId.mapToDomainModel(),
            steering = deviceSteeringDataToDomainMapper.map(steering)
        )
    }
}
