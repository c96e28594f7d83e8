/*
 * Copies a domain account profile into the profile UI model field by field, renaming createdOn to
 * accountCreation. The email is not passed.
 */
package app.mapping2

import accountdomain.AccountProfile
import domainmapper.DomainMapper
import profileui.ProfileUiModel

class ProfileToUiModelMapper : DomainMapper<AccountProfile, ProfileUiModel>() {

    override fun mapInternal(input: AccountProfile): ProfileUiModel = ProfileUiModel(
        id = input.id,
        firstName = input.firstName,
        lastName = input.lastName,
        fullName = input.fullName,
        avatar = input.avatar,
        accountCreation = input.createdOn,
        lastLogin = input.lastLogin
    )
}
