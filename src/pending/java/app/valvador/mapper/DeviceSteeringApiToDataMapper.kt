/*
 * Converts the API steering block into steering data. No inner steering gives NoSteering, while a
 * present one must carry an expiry, or requireNotNull throws IllegalArgumentException.
 */
package app.valvador.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.DeviceSteering
import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel

class DeviceSteeringApiToDataMapper : ApiToDataMapper<DeviceSteering, DeviceSteeringDataModel>() {

    override fun mapInternal(input: DeviceSteering) = input.steering?.let {
        DeviceSteeringDataModel.Steering(id = it.id, expiry = requireNotNull(it.expiry) { "Invalid expiry date" })
    } ?: DeviceSteeringDataModel.NoSteering
}
