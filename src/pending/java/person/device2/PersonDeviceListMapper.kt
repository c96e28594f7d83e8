/*
 * Builds a person's device list for presentation by sending each domain device through the
 * injected item mapper and pairing the results with the person's id.
 */
package person.device2

import mapper.InternetServicePresentationMapper
import com.galdenix.wifi.domain.person.model.PersonDevicesDomainModel
import personmodel.PersonDevicesPresentationModel

class PersonDeviceListMapper(
    private val personDeviceItemDomainToPresentationMapper: DeviceItemDomainToPresentationMapper,
) : InternetServicePresentationMapper<PersonDevicesDomainModel, PersonDevicesPresentationModel>() {
    override fun map(input: PersonDevicesDomainModel): PersonDevicesPresentationModel {
        // A null id becomes an empty string, so the presentation model always gets a non-null id.
        val personId = input.id ?: ""
        // Each device becomes one presentation item, and the input order is kept. An empty device
        // list gives an empty result.
        val devices = input.devices.map { device ->
            personDeviceItemDomainToPresentationMapper.toPresentation(
                DeviceItemDomainToPresentationMapper.PersonDeviceItemInput(
                    ownerDevice = device,
                    deviceMacAddress = input.id ?: "",
                )
            )
        }
        return PersonDevicesPresentationModel(
            personId,
            devices,
        )
    }
}
