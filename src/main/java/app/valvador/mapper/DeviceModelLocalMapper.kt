/*
 * Converts a locally stored device model record into the model data model; the stored type becomes
 * the model, and brand, category, icon and localization key are copied unchanged.
 */
package app.valvador.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import com.galdenix.wifi.data.valvador.model.DeviceModelDataModel

class DeviceModelLocalMapper : ApiToDataMapper<DeviceModelLocalModel, DeviceModelDataModel>() {

    override fun mapInternal(input: DeviceModelLocalModel) = DeviceModelDataModel(
        model = input.type,
        brand = input.brand,
        category = input.category,
        icon = input.icon,
        localizationKey = input.localizationKey
    )
}
