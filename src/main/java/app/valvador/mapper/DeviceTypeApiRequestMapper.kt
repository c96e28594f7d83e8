package app.valvador.mapper

import com.galdenix.wifi.data.valvador.datasource.remote.model.DeviceTypeApiRequestModel
import devicetypingdata.ValvaDorData
import io.reactivex.a_2

class DeviceTypeApiRequestMapper :
    a_2<ValvaDorData, DeviceTypeApiRequestModel>() {

    /**
     * Only the three typing ids go into the request. The input's id and steering are not sent.
     */
    override fun e(input: ValvaDorData) = DeviceTypeApiRequestModel(
        category = input.deviceCategoryId,
        brand = input.deviceBrandId,
        model = input.deviceModelId
    )
}
