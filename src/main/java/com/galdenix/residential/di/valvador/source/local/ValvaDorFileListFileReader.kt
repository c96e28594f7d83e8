/*
 * Reads catalog data from files and parses each as a JSON list with Gson. The repository turns a
 * bare name into a file path. The three read methods differ only in file name and element type,
 * and each goes through readFileText and then readJsonFromFile.
 */
package com.galdenix.residential.di.valvador.source.local

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import devicetypecatalog.DeviceTypeCatalogRepository
import valvador.ValvaDorFileListReader
import java.io.File
import java.io.FileInputStream

class ValvaDorFileListFileReader(
    private val gson: Gson,
    private val deviceTypeCatalogRepository: DeviceTypeCatalogRepository,
) : ValvaDorFileListReader {

    override fun readCategories(): List<DeviceCategoryLocalModel> =
        readJsonFromFile("categories")

    override fun readBrands(): List<DeviceBrandLocalModel> =
        readJsonFromFile("brands")

    override fun readModels(): List<DeviceModelLocalModel> =
        readJsonFromFile("models")

    fun readFileText(fileName: String): String =
        FileInputStream(File(deviceTypeCatalogRepository.resolvePath(fileName))).bufferedReader().use { it.readText() }

    /**
     * T is reified, so the anonymous TypeToken keeps the full generic type, such as
     * List<DeviceBrandLocalModel>, and Gson builds typed elements.
     */
    private inline fun <reified T> readJsonFromFile(fileName: String): T =
        gson.fromJson(readFileText(fileName), object : TypeToken<T>() {}.type)
}
