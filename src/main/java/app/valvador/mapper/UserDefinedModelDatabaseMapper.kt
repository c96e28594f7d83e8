/*
 * Derives model data from a user-defined catalog database row, keeping its brand and category; the
 * model string serves as both id and localization key, and the icon is set to an empty string.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.data.serialization.BaseMapperDecoder
import devicetypingdata.DeviceModelData

class UserDefinedModelDatabaseMapper : BaseMapperDecoder<UserDefinedCatalogDatabaseModel, DeviceModelData>() {

    override fun mapValue(input: UserDefinedCatalogDatabaseModel) = DeviceModelData(
        model = input.model,
        brand = input.brand,
        category = input.category,
        icon = "",
        localizationKey = input.model
    )
}
