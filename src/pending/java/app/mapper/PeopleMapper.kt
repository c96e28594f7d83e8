/*
 * Decides which people to show for an upsell. When the feature is off, the result is Disabled and
 * both lists are ignored. Otherwise it is Enabled with the names of people whose primary device is
 * among the associated devices.
 */
package app.mapper

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import domainmapper.DomainMapper
import domainmodel.UpsellPeopleDomainModel

class PeopleMapper : DomainMapper<PeopleMapper.MapperInput, UpsellPeopleDomainModel>() {
    override fun mapInternal(input: MapperInput): UpsellPeopleDomainModel {
        return if (input.isUpsellEnabled) {
            val people = input.people
            val associatedDevices = input.associatedDevices.map { it.id }
            // Names follow the order of people; for example, associated device ids [d1] with
            // person A (primary d1) and person B (primary d2) give only A's name.
            val associatedPeople = people.filter { associatedDevices.contains(it.primaryDeviceId) }.map { it.name }
            UpsellPeopleDomainModel.Enabled(associatedPeople)
        } else {
            UpsellPeopleDomainModel.Disabled
        }
    }

    data class MapperInput(
        val isUpsellEnabled: Boolean,
        val people: Collection<PersonDataModel>,
        val associatedDevices: List<DeviceDataModel>,
    )
}
