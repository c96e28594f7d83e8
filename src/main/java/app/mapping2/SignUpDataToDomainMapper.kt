/*
 * Converts sign-up contact data into its domain form by copying phone, country and email
 * unchanged. The domain model takes no other values from the input.
 */
package app.mapping2

import io.reactivex.ModelMapper
import model.SignUpContactDataModel
import model.SignUpContactDomainModel

class SignUpDataToDomainMapper :
    ModelMapper<SignUpContactDataModel, SignUpContactDomainModel>() {
    override fun mapInternal(input: SignUpContactDataModel): SignUpContactDomainModel {
        return SignUpContactDomainModel(
            phone = input.phone,
            country = input.country,
            email = input.email
        )
    }
}
