/*
 * Converts a device API model into the device data model: missing optional values get defaults,
 * and the optional room and person ids become assigned or unassigned location and owner values.
 */
package mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.DeviceApiModel
import com.galdenix.common.data.device.model.DeviceDataModel
import devicedata.DeviceLocationDataModel
import devicedata.DeviceOwnerDataModel
import extensions.orFalse

/**
 * The MAC address is copied as is with no default, so it is the one text field never replaced;
 * isIdentified is read through kind, which may be absent.
 */
internal class DeviceApiModelToDeviceDataMapper : ApiToDataMapper<DeviceApiModel, DeviceDataModel>() {

    /**
     * Null icon, name and ip become empty strings; a null roomId or personId maps to the
     * Unassigned variant.
     */
    override fun mapInternal(input: DeviceApiModel) = DeviceDataModel(
        macAddress = input.macAddress,
        iconName = input.iconV2.orEmpty(),
        name = input.name.orEmpty(),
        isIdentified = input.kind?.isIdentified.orFalse(),
        location = input.roomId?.let { DeviceLocationDataModel.Assigned(it) } ?: DeviceLocationDataModel.Unassigned,
        owner = input.personId?.let { DeviceOwnerDataModel.Assigned(it) } ?: DeviceOwnerDataModel.Unassigned,
        ipAddress = input.ip.orEmpty(),
    )
}
