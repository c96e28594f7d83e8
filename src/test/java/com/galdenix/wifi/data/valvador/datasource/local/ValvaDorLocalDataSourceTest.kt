/*
 * Checks ValvaDorLocalDataSource from the app component in two parts: the bundled catalog, read
 * from JSON files under filesDir/deviceTypeCatalog, and the user-defined catalog kept in the app
 * database. The first test writes the category, brand and model files, then checks the lists and
 * how deviceModels narrows by category and brand. The second test inserts user-defined rows on a
 * worker thread through onWorker and reads them back the same way, sorting results where the table
 * gives no order.
 */
package com.galdenix.wifi.data.valvador.datasource.local

import app.AppComponentHolder
import com.galdenix.wifi.data.valvador.datasource.local.model.UserDefinedCatalogDataModel
import com.galdenix.wifi.data.valvador.model.DeviceBrandDataModel
import com.galdenix.wifi.data.valvador.model.DeviceModelDataModel
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device-typing catalog kept on the phone and the user's own device types, through the component's data source. */
@RunWith(RobolectricTestRunner::class)
class ValvaDorLocalDataSourceTest {

    private val component = AppComponentHolder.appComponent()

    /** The app's database refuses the main thread. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
        try {
            // get() blocks until the block finishes and rethrows any failure wrapped in an
            // ExecutionException.
            executor.submit(block).get()
        } finally {
            // Each call uses a new executor and shuts it down afterwards, so worker threads do not
            // pile up across calls.
            executor.shutdown()
        }
    }

    @Test
    fun theCatalogListsAreReadAndModelsNarrowedByBrandAndCategory() {
        // The files are written before the data source is read, since it reads them from this
        // folder.
        File(component.application.filesDir, "deviceTypeCatalog").apply {
            mkdirs()
            resolve("categories.json").writeText("""[{"category": "camera", "icon": "ic_camera", "localizationKey": "camera"}]""")
            resolve("brands.json").writeText("""[{"brand": "Acme", "category": "camera", "icon": "ic_acme", "localizationKey": "acme"}]""")
            resolve("models.json").writeText(
                """[{"nameModel": "Cam 1", "brand": "Acme", "category": "camera", "icon": "", "localizationKey": "cam1"},
                   {"nameModel": "Bell 2", "brand": "Acme", "category": "doorbell", "icon": "", "localizationKey": "bell2"},
                   {"nameModel": "Eye", "brand": "Other", "category": "camera", "icon": "", "localizationKey": "eye"}]"""
            )
        }
        val source = component.valvaDorLocalDataSource

        assertEquals(listOf("camera"), source.deviceCategories().map { it.category })
        assertEquals(listOf(DeviceBrandDataModel("Acme", "camera", "ic_acme", "acme")), source.deviceBrands())
        // A category of one space and an empty brand apply no filter, so all three models come
        // back in file order.
        assertEquals(listOf("Cam 1", "Bell 2", "Eye"), source.deviceModels(" ", "").map { it.model })
        // An empty category with brand Acme keeps both of Acme's models, whatever their category.
        assertEquals(listOf("Cam 1", "Bell 2"), source.deviceModels("", "Acme").map { it.model })
        // Category camera with no brand keeps the two camera models across both brands.
        assertEquals(listOf("Cam 1", "Eye"), source.deviceModels("camera", "").map { it.model })
        // With both filters set, Cam 1 is the only Acme camera.
        assertEquals(listOf("Cam 1"), source.deviceModels("camera", "Acme").map { it.model })
    }

    @Test
    fun theUserDefinedTypesAreKeptAndListedByWhatEachRowNames() {
        val source = component.valvaDorLocalDataSource
        // All inserts run on the worker thread, because the database refuses the main thread.
        onWorker {
            source.insertUserDefinedCatalog(UserDefinedCatalogDataModel("camera", "Acme", "Cam 9"))
            source.insertUserDefinedCatalog(UserDefinedCatalogDataModel("lamp", "", ""))
            // The third insert repeats the first, to check that a duplicate entry is kept only
            // once.
            source.insertUserDefinedCatalog(UserDefinedCatalogDataModel("camera", "Acme", "Cam 9"))
            source.insertUserDefinedCatalog(UserDefinedCatalogDataModel("camera", "Other", "Eye 2"))
        }

        // The same entry twice is kept once, and each category comes once (two camera rows); the table keeps no order.
        assertEquals(listOf("camera", "lamp"), onWorker { source.userDefinedDeviceCategories() }.map { it.category }.sorted())
        // Brands are compared as a set because the table keeps no order.
        assertEquals(setOf("Acme", "Other"), onWorker { source.userDefinedDeviceBrands() }.map { it.brand }.toSet())
        // Acme yields Cam 9 once, which shows the repeated insert was not kept twice.
        assertEquals(
            listOf(DeviceModelDataModel("Cam 9", "Acme", "camera", "", "Cam 9")),
            onWorker { source.userDefinedDeviceModels("", "Acme") }
        )
        assertEquals(listOf("Cam 9", "Eye 2"), onWorker { source.userDefinedDeviceModels("camera", "") }.map { it.model }.sorted())
        // Like the bundled look-up, a category and a brand narrow by both.
        assertEquals(listOf("Eye 2"), onWorker { source.userDefinedDeviceModels("camera", "Other") }.map { it.model })
        // lamp was inserted with an empty brand and model, and such a row yields no model.
        assertEquals(emptyList<DeviceModelDataModel>(), onWorker { source.userDefinedDeviceModels("lamp", "") })
    }
}
