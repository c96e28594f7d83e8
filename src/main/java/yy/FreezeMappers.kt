/*
 * Three mappers between the freeze screen and the domain. The person mapper collects a person's
 * device MACs by matching each device's personId against the person's id. The device mapper looks
 * up the owner's name among the given people. The save mapper copies the duration and the chosen
 * MACs across.
 */
package yy

import com.galdenix.wifi.domain.freeze.model.LocationFreezeDeviceDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezePersonDomainModel
import com.galdenix.wifi.domain.freeze.model.LocationFreezeSettingsRequestDomainModel
import zy.LocationFreezeDevicePresentationModel
import zy.LocationFreezePersonPresentationModel
import zy.LocationFreezeSettingsRequestPresentationModel

/** A person with the MAC addresses of their devices (those of [Input.devices] that name them). */
class FreezePersonDomainToPresentationMapper {

    /**
     * Holds all devices of the location, not only the person's own.
     */
    data class Input(val person: LocationFreezePersonDomainModel, val devices: List<LocationFreezeDeviceDomainModel>)

    /**
     * A device counts when its personId's orNull() equals the person's id. For example, two of
     * five devices naming the person give those two MACs, in the devices' order.
     */
    fun map(input: Input) = LocationFreezePersonPresentationModel(
        id = input.person.personId,
        name = input.person.personName,
        imageUrl = input.person.personImageUrl,
        deviceMacAddresses = input.devices.filter { it.personId.orNull() == input.person.personId }.map { it.deviceMacAddress },
        isAllDeviceSelected = input.person.isAllDeviceSelected,
    )
}

/** A device with the name of its owner among [Input.people]. */
class FreezeDeviceDomainToPresentationMapper {

    data class Input(val device: LocationFreezeDeviceDomainModel, val people: List<LocationFreezePersonDomainModel>)

    /**
     * The person name is null when the device names no person or no listed person has that id.
     * With duplicate ids, the first match wins.
     */
    fun map(input: Input) = LocationFreezeDevicePresentationModel(
        deviceMacAddress = input.device.deviceMacAddress,
        deviceName = input.device.deviceName,
        deviceImageUrl = input.device.deviceImageUrl,
        personName = input.device.personId.orNull()?.let { id -> input.people.firstOrNull { it.personId == id }?.personName },
        isSelected = input.device.isSelected,
    )
}

/** A save as the domain asks for it. */
class FreezeSettingsRequestPresentationToDomainMapper {

    /**
     * Timeout and devices are passed through unchanged, with no check of their values.
     */
    fun map(request: LocationFreezeSettingsRequestPresentationModel) =
        LocationFreezeSettingsRequestDomainModel(request.timeout, request.devices)
}
