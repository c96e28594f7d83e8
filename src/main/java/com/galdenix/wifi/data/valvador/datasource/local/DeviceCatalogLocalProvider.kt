/*
 * Serves the phone's device-type catalog through ValvaDorFileListReader. Every narrowing call
 * rereads the models list and filters it by exact, case-sensitive brand and category matches.
 */
package com.galdenix.wifi.data.valvador.datasource.local

import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import valvador.ValvaDorFileListReader

/** The device-typing catalog kept on the phone: its lists, and its models narrowed by brand and category. */
class DeviceCatalogLocalProvider(private val reader: ValvaDorFileListReader) {

    fun brands(): List<DeviceBrandLocalModel> = reader.readBrands()

    fun categories(): List<DeviceCategoryLocalModel> = reader.readCategories()

    fun models(): List<DeviceModelLocalModel> = reader.readModels()

    fun modelsByBrand(brand: String): List<DeviceModelLocalModel> = models().filter { it.brand == brand }

    fun modelsByCategory(category: String): List<DeviceModelLocalModel> = models().filter { it.category == category }

    /**
     * Takes the category first but filters by brand first; the result is the models matching both,
     * and an empty list when either value is unknown.
     */
    fun modelsByBrandThenCategory(category: String, brand: String): List<DeviceModelLocalModel> =
        modelsByBrand(brand).filter { it.category == category }
}
