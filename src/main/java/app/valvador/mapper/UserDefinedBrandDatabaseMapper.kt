/*
 * Derives brand data from a user-defined catalog database row; the row carries no icon, so an
 * empty string is set, and the brand string doubles as the localization key.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.data.serialization.BaseMapperDecoder
import devicetypingdata.DeviceBrandData

class UserDefinedBrandDatabaseMapper : BaseMapperDecoder<UserDefinedCatalogDatabaseModel, DeviceBrandData>() {

    override fun mapValue(input: UserDefinedCatalogDatabaseModel) = DeviceBrandData(
        brand = input.brand,
        category = input.category,
        icon = "",
        localizationKey = input.brand
    )
}
