/*
 * Turns a user-defined catalog entry from the data layer into its database row, copying category,
 * brand and model unchanged; toDatabase only delegates to map, so both names always give the same
 * row.
 */
package app.valvador.mapper

import dependency.DependencyScope
import com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import com.galdenix.residential.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel

class UserDefinedCatalogDatabaseMapper :
    DependencyScope<UserDefinedCatalogDataModel, UserDefinedCatalogDatabaseModel>() {

    override fun map(input: UserDefinedCatalogDataModel) = UserDefinedCatalogDatabaseModel(
        category = input.category,
        brand = input.brand,
        model = input.model
    )

    /** [map], under the name the device-typing data source calls. */
    fun toDatabase(input: UserDefinedCatalogDataModel) = map(input)
}
