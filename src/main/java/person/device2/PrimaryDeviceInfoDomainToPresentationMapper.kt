/*
 * Maps a person's assigned-devices model to what the screen shows: the person's name, the primary
 * device's name and MAC address when one is assigned, and the count of devices.
 */
package person.device2

import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceDomainModel
import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceListDomainModel

/** The person's primary device (if one is chosen) and how many devices the person has. */
data class PrimaryDeviceInfoPresentationModel(
    val personName: String,
    val primaryDeviceName: String?,
    val primaryDeviceMacAddress: String?,
    val assignedDeviceCount: Int
)

class PrimaryDeviceInfoDomainToPresentationMapper {

    fun toPresentation(model: AssignedPrimaryDeviceDomainModel): PrimaryDeviceInfoPresentationModel {
        // Any case other than Assigned leaves primary null, so both device fields are null, while
        // the count still comes from the devices list.
        val primary = (model.assignedDevices as? AssignedPrimaryDeviceListDomainModel.Assigned)?.primaryDevice
        return PrimaryDeviceInfoPresentationModel(
            personName = model.personName,
            primaryDeviceName = primary?.name,
            primaryDeviceMacAddress = primary?.macAddress,
            assignedDeviceCount = model.assignedDevices.devices.size
        )
    }
}
