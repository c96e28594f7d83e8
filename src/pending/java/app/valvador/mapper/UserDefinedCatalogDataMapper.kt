/*
 * Turns a user-defined catalog entry from the domain layer into its data model, calling
 * toDataModel on each of its category, brand and model values and keeping them in their own
 * fields.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import app.data.serialization.BaseMapperDecoder
import devicetypingdomain.UserDefinedCatalogDomainModel

internal class UserDefinedCatalogDataMapper : BaseMapperDecoder<UserDefinedCatalogDomainModel, UserDefinedCatalogDataModel>() {

    override fun mapValue(input: UserDefinedCatalogDomainModel) = UserDefinedCatalogDataModel(
        category = input.category.toDataModel(),
        brand = input.brand.toDataModel(),
        model = input.model.toDataModel()
    )
}
