/*
 * Converts a locally stored device category record into the category data model; the stored type
 * becomes the category, and icon and localization key pass through unchanged.
 */
package app.valvador.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceCategoryLocalModel
import com.galdenix.wifi.data.valvador.model.DeviceCategoryDataModel

class DeviceCategoryLocalMapper : ApiToDataMapper<DeviceCategoryLocalModel, DeviceCategoryDataModel>() {

    override fun mapInternal(input: DeviceCategoryLocalModel) = DeviceCategoryDataModel(
        category = input.type,
        icon = input.icon,
        localizationKey = input.localizationKey
    )
}
