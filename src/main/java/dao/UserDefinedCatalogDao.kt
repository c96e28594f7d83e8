package dao

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDatabaseModel

/** The device types the user defined, kept in the app's database (table `UserDefinedCatalogDatabaseModel`). */
interface UserDefinedCatalogDao {

    /** Keeps the entry; the same category, brand and model again replaces it. */
    fun insert(model: UserDefinedCatalogDatabaseModel)

    fun getAll(): List<UserDefinedCatalogDatabaseModel>

    fun findByBrand(brand: String): List<UserDefinedCatalogDatabaseModel>

    fun findByCategory(category: String): List<UserDefinedCatalogDatabaseModel>
}
