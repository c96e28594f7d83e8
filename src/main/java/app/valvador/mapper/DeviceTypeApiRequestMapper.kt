/*
 * Builds the remote request body for a device's type from its typing data, sending the category,
 * brand and model ids exactly as held, null included when unset.
 */
package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import devicetypingdata.ValvaDorData
import io.reactivex.DataToApiMapper

class DeviceTypeApiRequestMapper :
    DataToApiMapper<ValvaDorData, DeviceTypeApiRequestModel>() {

    override fun mapInternal(input: ValvaDorData) = DeviceTypeApiRequestModel(
        category = input.deviceCategoryId,
        brand = input.deviceBrandId,
        model = input.deviceModelId
    )
}
