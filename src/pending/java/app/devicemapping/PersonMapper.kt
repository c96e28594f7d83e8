/*
 * Copies a Person field for field into PersonModel.PersonDataModel, renaming only id to personId
 * and adding no checks or defaults.
 */
package app.devicemapping

import com.galdenix.wifi.data.person.model.Person
import domainmapper.DomainModelMapper
import persondomain.PersonModel

class PersonMapper: DomainModelMapper<Person, PersonModel.PersonDataModel>() {
    override fun mapInternal(input: Person): PersonModel.PersonDataModel {
        return PersonModel.PersonDataModel(
            personId = input.id,
            imageUrl = input.imageUrl,
            name = input.name,
            lastName = input.lastName,
            userName = input.userName
        )
    }
}
