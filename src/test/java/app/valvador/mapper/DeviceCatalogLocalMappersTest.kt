/*
 * Checks that catalog brands and models parsed by Gson from JSON come out of
 * DeviceBrandLocalMapper and DeviceModelLocalMapper with every field carried over. Parsing first
 * also ties the JSON field names to the local models' fields.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import com.galdenix.wifi.data.valvador.model.DeviceBrandDataModel
import com.galdenix.wifi.data.valvador.model.DeviceModelDataModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceCatalogLocalMappersTest {

    /**
     * Default Gson, which sets fields by matching JSON names to field names.
     */
    private val gson = Gson()

    @Test
    fun aCatalogBrandReadFromItsJsonKeepsItsName() {
        val local = gson.fromJson(
            """{"brand":"Acme","category":"camera","icon":"ic_camera","localizationKey":"acme"}""",
            DeviceBrandLocalModel::class.java
        )
        assertEquals(DeviceBrandDataModel("Acme", "camera", "ic_camera", "acme"), DeviceBrandLocalMapper().toData(local))
    }

    @Test
    fun aCatalogModelReadFromItsJsonKeepsItsName() {
        val local = gson.fromJson(
            """{"nameModel":"Cam 2","brand":"Acme","category":"camera","icon":"ic_camera","localizationKey":"cam2"}""",
            DeviceModelLocalModel::class.java
        )
        assertEquals(DeviceModelDataModel("Cam 2", "Acme", "camera", "ic_camera", "cam2"), DeviceModelLocalMapper().toData(local))
    }
}
