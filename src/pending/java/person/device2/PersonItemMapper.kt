/*
 * Builds a compact person list item from a domain person: id, name, and an avatar produced by the
 * injected avatar mapper.
 */
package person.device2

import mapper.InternetServicePresentationMapper
import persondomain.Person
import personmodel.PersonItemPresentationModel

class PersonItemMapper(
    private val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper,
) : InternetServicePresentationMapper<Person, PersonItemPresentationModel>() {

    override fun map(input: Person): PersonItemPresentationModel {
        return PersonItemPresentationModel(
            input.id,
            input.name,
            personImageUrlToProfileAvatarPresentationMapper.toPresentation(input.imageUrl)
        )
    }
}
