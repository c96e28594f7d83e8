/*
 * Turns a device's domain typing back into typing data, taking each id from the modelId of its
 * category, brand and model. Steering is always set to NoSteering, whatever the domain steering
 * holds.
 */
package app.valvador.mapper

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel
import devicetypingdomain.ValvaDorDomainModel
import devicetypingdata.ValvaDorData

class ValvaDorDataMapper : BaseMapperDecoder<ValvaDorDomainModel, ValvaDorData>() {

    override fun mapValue(input: ValvaDorDomainModel) =
        with(input) {
            ValvaDorData(
                id = id,
                deviceCategoryId = category.modelId,
                deviceBrandId = brand.modelId,
                deviceModelId = model.modelId,
                steering = DeviceSteeringDataModel.NoSteering
            )
        }
}
