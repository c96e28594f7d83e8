package app.valvador.mapper

import android.support.v4.media.b_2
import com.galdenix.wifi.data.valvador.datasource.local.model.DeviceModelLocalModel
import devicetypingdata.DeviceModelData

class DeviceModelLocalMapper : b_2<DeviceModelLocalModel, DeviceModelData>() {

    /**
     * The local column nameModel becomes model. The other four fields are copied under the same
     * names.
     */
    override fun q(input: DeviceModelLocalModel) = DeviceModelData(
        model = input.nameModel,
        brand = input.brand,
        category = input.category,
        icon = input.icon,
        localizationKey = input.localizationKey
    )
}
