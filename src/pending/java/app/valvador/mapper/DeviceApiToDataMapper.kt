/*
 * Turns a device from the API into its typing data. It chooses where the category, brand and model
 * ids come from, keeps the MAC address as id, and converts the steering block.
 */
package app.valvador.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.wifi.data.device.model.DeviceSteering
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import devicetypingdata.ValvaDorData

class DeviceApiToDataMapper constructor(
    private val deviceSteeringApiToDataMapper: DeviceSteeringApiToDataMapper
) : ApiToDataMapper<DeviceApiModel, ValvaDorData>() {

    override fun mapInternal(input: DeviceApiModel): ValvaDorData = input.run {
        // Only when none of the typing fields is set, the reported device type is used
        if (category.isNullOrEmpty() && brand.isNullOrEmpty() && model.isNullOrEmpty()) {
            // When no explicit field is set, the ids come from deviceType; if that is absent too,
            // all three ids are null, while id and steering are still filled.
            deviceType?.let { type ->
                ValvaDorData(
                    id = macAddress,
                    deviceCategoryId = type.category,
                    deviceBrandId = type.brand,
                    deviceModelId = type.model,
                    steering = steering.toSteeringModel()
                )
            } ?: ValvaDorData(
                id = macAddress,
                deviceCategoryId = null,
                deviceBrandId = null,
                deviceModelId = null,
                steering = steering.toSteeringModel()
            )
        } else {
            // If any one of the three fields is non-empty, all three are taken from the explicit
            // fields, so the others stay null or empty even when deviceType has values.
            ValvaDorData(
                id = macAddress,
                deviceCategoryId = category,
                deviceBrandId = brand,
                deviceModelId = model,
                steering = steering.toSteeringModel()
            )
        }
    }

    /**
     * A null steering block becomes NoSteering; otherwise the steering mapper decides.
     */
    fun DeviceSteering?.toSteeringModel() = this?.let {
        deviceSteeringApiToDataMapper.toData(this)
    } ?: DeviceSteeringDataModel.NoSteering
}
