/*
 * Declares three reads, each returning the whole list for one level of the device catalog:
 * categories, brands and models.
 */
package valvador

import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel

/** Reads the device-typing catalog's lists kept on the phone. */
interface ValvaDorFileListReader {

    fun readCategories(): List<DeviceCategoryLocalModel>

    fun readBrands(): List<DeviceBrandLocalModel>

    fun readModels(): List<DeviceModelLocalModel>
}
