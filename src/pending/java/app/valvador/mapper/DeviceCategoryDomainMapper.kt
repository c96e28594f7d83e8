/*
 * Turns category data into the category domain model, using the category string as id and the
 * localization key as the name; the icon is copied.
 */
package app.valvador.mapper

import domainmapper.DomainMapper
import devicetypingdata.DeviceCategoryData
import devicetypingdomain.DeviceDomainModels

class DeviceCategoryDomainMapper : DomainMapper<DeviceCategoryData, DeviceDomainModels.Category>() {

    override fun mapInternal(input: DeviceCategoryData) = DeviceDomainModels.Category(
        id = input.category,
        name = input.localizationKey,
        icon = input.icon
    )
}
