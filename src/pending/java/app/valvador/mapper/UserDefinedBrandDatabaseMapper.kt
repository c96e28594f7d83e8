package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel
import app.serialization.ValueEncoder
import devicetypingdata.DeviceBrandData

class UserDefinedBrandDatabaseMapper : ValueEncoder<DeviceBrandData, UserDefinedCatalogDatabaseModel>() {

    /**
     * User-defined rows have no icon, so it is left empty and the brand name is reused as
     * localizationKey.
     */
    override fun mapObject(input: UserDefinedCatalogDatabaseModel) = DeviceBrandData(
        brand = input.brand,
        category = input.category,
        icon = "",
        localizationKey = input.brand
    )
}
