/*
 * Produces PersonPermissionData from a PersonDomain plus an email supplied separately, because the
 * domain person contributes only its id and name.
 */
package app.person.mapper

import app.data.serialization.BaseMapperDecoder
import personaccess.PersonDomain
import persondata.PersonPermissionData

internal class PersonEmailDataMapper : BaseMapperDecoder<PersonEmailDataMapper.MapperInput, PersonPermissionData>() {
    data class MapperInput(
        val person: PersonDomain,
        val personEmail: String,
    )

    override fun mapValue(input: MapperInput): PersonPermissionData {
        /**
         * The arguments are positional, in the order id, name, email.
         */
        return PersonPermissionData(
            input.person.personId,
            input.person.personName,
            input.personEmail
        )
    }
}
