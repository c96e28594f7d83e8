/*
 * Copies contact details from the domain model to the API model field by field: first, middle and
 * last name and phone number. Every value passes through as given, with no checks or defaults.
 */
package app.mapping2

import app.data.serialization.BaseMapperDecoder
import domain.ContactDetailsDomainModel
import remote.ContactDetailsApiModel

class MagicLinkSignUpRequestDataToApiMapper :
    BaseMapperDecoder<ContactDetailsDomainModel, ContactDetailsApiModel>() {

    override fun mapValue(input: ContactDetailsDomainModel): ContactDetailsApiModel {
        return ContactDetailsApiModel(
            firstName = input.firstName,
            middleName = input.middleName,
            lastName = input.lastName,
            phoneNumber = input.phoneNumber
        )
    }
}
