/*
 * Copies a domain phone number and its country into the API phone number model, one field each,
 * with nothing changed or checked.
 */
package app.mapping2

import app.data.serialization.BaseMapperDecoder
import domain.PhoneNumberDomainModel
import remote.PhoneNumberApiModel

class MagicLinkSignUpRequestToApiMapper :
    BaseMapperDecoder<PhoneNumberDomainModel, PhoneNumberApiModel>() {

    override fun mapValue(input: PhoneNumberDomainModel): PhoneNumberApiModel {
        return PhoneNumberApiModel(
            phoneNumber = input.phoneNumber,
            country = input.country
        )
    }
}
