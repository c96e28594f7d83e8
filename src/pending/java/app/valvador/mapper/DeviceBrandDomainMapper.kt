/*
 * Turns brand data into the brand domain model: the brand string becomes the id, and the
 * localization key is passed as the name.
 */
package app.valvador.mapper

import domainmapper.DomainMapper
import devicetypingdata.DeviceBrandData
import devicetypingdomain.DeviceDomainModels

class DeviceBrandDomainMapper : DomainMapper<DeviceBrandData, DeviceDomainModels.Brand>() {

    override fun mapInternal(input: DeviceBrandData) = DeviceDomainModels.Brand(
        id = input.brand,
        name = input.localizationKey,
        category = input.category,
        icon = input.icon
    )
}
