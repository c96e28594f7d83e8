/*
 * Serves the device catalog from two stores: a bundled provider of brands, categories and models,
 * and a DAO of user-defined catalog rows. Each read fetches raw entries and passes each one
 * through its own mapper into the shared data types. The single write goes the other way, mapping
 * a data model to a database row before inserting it. Every user-defined read keeps only rows
 * whose own field is non-blank. The class keeps no state of its own, so its methods can be called
 * in any order.
 */
package com.galdenix.wifi.data.valvador.datasource.local

import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import dao.UserDefinedCatalogDao
import app.valvador.mapper.DeviceBrandLocalMapper
import app.valvador.mapper.DeviceCategoryLocalMapper
import app.valvador.mapper.DeviceModelLocalMapper
import app.valvador.mapper.UserDefinedBrandDatabaseMapper
import app.valvador.mapper.UserDefinedCatalogDatabaseMapper
import app.valvador.mapper.UserDefinedCategoryDatabaseMapper
import app.valvador.mapper.UserDefinedModelDatabaseMapper
import devicetypingdata.DeviceBrandData
import devicetypingdata.DeviceCategoryData
import devicetypingdata.DeviceModelData

class ValvaDorLocalDataSource(
    private val deviceCatalogLocalDataProvider: DeviceCatalogLocalProvider,
    private val userDefinedCatalogDao: UserDefinedCatalogDao,
    private val deviceBrandLocalToDataMapper: DeviceBrandLocalMapper,
    private val deviceModelLocalToDataMapper: DeviceModelLocalMapper,
    private val deviceCategoryLocalToDataMapper: DeviceCategoryLocalMapper,
    private val userDefinedCategoryDatabaseToDataMapper: UserDefinedCategoryDatabaseMapper,
    private val userDefinedBrandDatabaseToDataMapper: UserDefinedBrandDatabaseMapper,
    private val userDefinedModelDatabaseToDataMapper: UserDefinedModelDatabaseMapper,
    private val userDefinedCatalogDataToDatabaseMapper: UserDefinedCatalogDatabaseMapper
) {

    /**
     * Brands come straight from the bundled provider, mapped one by one in the provider's order.
     */
    fun deviceBrands(): List<DeviceBrandData> =
        deviceCatalogLocalDataProvider.brands().map(deviceBrandLocalToDataMapper::toData)

    /**
     * Categories come from the bundled provider with no filtering, mapped one by one.
     */
    fun deviceCategories(): List<DeviceCategoryData> =
        deviceCatalogLocalDataProvider.categories().map(deviceCategoryLocalToDataMapper::toData)

    /**
     * Chooses one of four provider queries by which filters are blank, and whitespace-only text
     * counts as blank. For example, category "" with brand "X" calls modelsByBrand("X"), and both
     * non-blank calls modelsByBrandThenCategory with category passed first.
     */
    fun deviceModels(category: String, brand: String): List<DeviceModelData> =
        when {
            category.isBlank() && brand.isBlank() ->
                deviceCatalogLocalDataProvider.models().map(deviceModelLocalToDataMapper::toData)
            category.isBlank() && brand.isNotBlank() ->
                deviceCatalogLocalDataProvider.modelsByBrand(brand).map(deviceModelLocalToDataMapper::toData)
            category.isNotBlank() && brand.isBlank() ->
                deviceCatalogLocalDataProvider.modelsByCategory(category).map(deviceModelLocalToDataMapper::toData)
            else ->
                deviceCatalogLocalDataProvider.modelsByBrandThenCategory(category, brand).map(deviceModelLocalToDataMapper::toData)
        }

    /**
     * The stored row later feeds the brand, category and model reads, and each of those skips the
     * row if its own field is blank.
     */
    fun insertUserDefinedCatalog(userDefinedCatalogDataModel: UserDefinedCatalogDataModel) {
        userDefinedCatalogDao.insert(userDefinedCatalogDataToDatabaseMapper.toDatabase(userDefinedCatalogDataModel))
    }

    /**
     * Unlike the category read, this has no distinct step, so a brand repeated across rows is
     * returned once per row.
     */
    fun userDefinedDeviceBrands(): List<DeviceBrandData> =
        userDefinedCatalogDao.getAll()
            .filter { it.brand.isNotBlank() }
            .map(userDefinedBrandDatabaseToDataMapper::toData)

    /**
     * Rows with a blank category are left out, so a row carrying only a brand or model adds no
     * category; each category comes once, as in the bundled look-up.
     */
    fun userDefinedDeviceCategories(): List<DeviceCategoryData> =
        userDefinedCatalogDao.getAll()
            .filter { it.category.isNotBlank() }
            .map(userDefinedCategoryDatabaseToDataMapper::toData)
            .distinct()

    /**
     * Returns every row with a model, with no category or brand filter, and duplicates are kept.
     */
    fun userDefinedDeviceModels(): List<DeviceModelData> =
        userDefinedCatalogDao.getAll()
            .filter { it.model.isNotBlank() }
            .map(userDefinedModelDatabaseToDataMapper::toData)

    // An empty category means the models are looked up by brand only
    fun userDefinedDeviceModels(category: String, brand: String): List<DeviceModelData> =
        (if (category.isEmpty())
            userDefinedCatalogDao.findByBrand(brand)
        else
            userDefinedCatalogDao.findByCategory(category).filter { brand.isEmpty() || it.brand == brand })
            .filter { it.model.isNotBlank() }
            .map(userDefinedModelDatabaseToDataMapper::toData)

}
