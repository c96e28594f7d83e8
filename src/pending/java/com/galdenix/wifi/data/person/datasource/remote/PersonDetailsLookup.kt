/*
 * Builds a person's details model by finding the person with the given id, pairing them with the
 * devices assigned to that id, and passing both through the data source's mapper.
 */
package com.galdenix.wifi.data.person.datasource.remote

import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.PersonDetailsDataModelMapper
import model.PersonDetailsDataModel

internal fun PersonRemoteDataSource.personDetailsOf(
    personId: String,
    persons: Iterable<PersonDataModel>,
    devices: Collection<DeviceDataModel>
): PersonDetailsDataModel {
    // first throws NoSuchElementException when no person matches personId, and the filtered
    // devices keep the collection's order.
    return persons.first { person -> person.id == personId }.let { person ->
        PersonDetailsDataModelMapper.Input(
            person,
            devices.filter { device ->
                device.personId == personId
            }
        )
    }.let { input ->
        personDetailsDataModelMapper.map(input)
    }
}
