/*
 * Groups one person data model with a list of devices into a single value object.
 */
package app.person.mapper

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel

class PersonMapperInputs {
    data class MapperInput(val person: PersonDataModel, val devices: List<DeviceDataModel>)
}
