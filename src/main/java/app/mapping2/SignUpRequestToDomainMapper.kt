/*
 * Turns the sign-up request data model into the domain model by copying the three names and
 * passing accountId on as account. The expiresAt value, which SignUpRequestDataToApiMapper sets,
 * is not carried over.
 */
package app.mapping2

import domain.SignUpRequestDomainModel
import domainmapper.DomainMapper
import model.SignUpRequestDataModel

class SignUpRequestToDomainMapper : DomainMapper<SignUpRequestDataModel, SignUpRequestDomainModel>() {
    override fun mapInternal(input: SignUpRequestDataModel): SignUpRequestDomainModel {
        return SignUpRequestDomainModel(
            firstName = input.firstName,
            middleName = input.middleName,
            lastName = input.lastName,
            account = input.accountId
        )
    }

}
