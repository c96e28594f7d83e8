package app.valvador.mapper

import catalogmapper.DependencyScope
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel

internal class UserDefinedCatalogDatabaseMapper :
    DependencyScope<UserDefinedCatalogDataModel, UserDefinedCatalogDatabaseModel>() {

    /**
     * Straight copy: a single row holds all three user-defined values, category, brand and model,
     * together.
     */
    override fun convert(input: UserDefinedCatalogDataModel) = UserDefinedCatalogDatabaseModel(
        category = input.category,
        brand = input.brand,
        model = input.model
    )
}
