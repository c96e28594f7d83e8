/*
 * Derives category data from a user-defined catalog database row: the category string serves as
 * both id and localization key, and the icon is set to an empty string.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.data.serialization.BaseMapperDecoder
import devicetypingdata.DeviceCategoryData

class UserDefinedCategoryDatabaseMapper : BaseMapperDecoder<UserDefinedCatalogDatabaseModel, DeviceCategoryData>() {

    override fun mapValue(input: UserDefinedCatalogDatabaseModel) = DeviceCategoryData(
        category = input.category,
        icon = "",
        localizationKey = input.category
    )
}
