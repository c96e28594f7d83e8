package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.serialization.ValueEncoder
import devicetypingdata.DeviceCategoryData

class UserDefinedCategoryDatabaseMapper : ValueEncoder<DeviceCategoryData, UserDefinedCatalogDatabaseModel>() {

    /**
     * Only the category column is read. Icon is left empty and the category name is reused as
     * localizationKey.
     */
    override fun mapObject(input: UserDefinedCatalogDatabaseModel) = DeviceCategoryData(
        category = input.category,
        icon = "",
        localizationKey = input.category
    )
}
