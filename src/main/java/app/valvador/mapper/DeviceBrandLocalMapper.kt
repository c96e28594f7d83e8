/*
 * Converts a locally stored device brand record into the brand data model; the stored type becomes
 * the brand, and category, icon and localization key are copied unchanged.
 */
package app.valvador.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceBrandLocalModel
import com.galdenix.wifi.data.valvador.model.DeviceBrandDataModel

class DeviceBrandLocalMapper : ApiToDataMapper<DeviceBrandLocalModel, DeviceBrandDataModel>() {

    override fun mapInternal(input: DeviceBrandLocalModel) = DeviceBrandDataModel(
        brand = input.type,
        category = input.category,
        icon = input.icon,
        localizationKey = input.localizationKey
    )
}
