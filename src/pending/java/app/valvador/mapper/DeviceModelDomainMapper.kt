/*
 * Turns model data into the model domain model: the model string becomes the id, the localization
 * key becomes the name, and brand, category and icon are copied.
 */
package app.valvador.mapper

import domainmapper.DomainMapper
import devicetypingdomain.DeviceDomainModels
import devicetypingdata.DeviceModelData

class DeviceModelDomainMapper : DomainMapper<DeviceModelData, DeviceDomainModels.Model>() {

    override fun mapInternal(input: DeviceModelData) = DeviceDomainModels.Model(
        id = input.model,
        name = input.localizationKey,
        category = input.category,
        brand = input.brand,
        icon = input.icon
    )
}
