/*
 * Copies a domain person's display fields into a presentation model, turning the image URL into an
 * avatar through the injected avatar mapper.
 */
package person.device2

import mapper.InternetServicePresentationMapper
import persondomain.Person
import personmodel.PersonPresentationModel

class PersonDomainToPresentationMapper(
    private val personImageUrlToProfileAvatarPresentationMapper: ProfileAvatarMapper
) : InternetServicePresentationMapper<Person, PersonPresentationModel>() {

    override fun map(input: Person): PersonPresentationModel {
        // The arguments are positional, so their order must match the PersonPresentationModel
        // constructor.
        return PersonPresentationModel(
            input.name,
            input.isOnline,
            input.lastSeenTime,
            personImageUrlToProfileAvatarPresentationMapper.toPresentation(input.imageUrl),
            input.statusText,
        )
    }

}
