/*
 * Converts account profile data into the domain profile, replacing missing optional text fields
 * with empty strings and parsing both timestamps.
 */
package app.mapping2

import accountdata.AccountProfileData
import accountdomain.AccountProfile
import android.support.v4.media.ApiToDataMapper
import dateparsing.parseTimestamp

class AccountProfileToDomainMapper : ApiToDataMapper<AccountProfileData, AccountProfile>() {

    /**
     * The email doubles as the profile id.
     */
    override fun mapInternal(input: AccountProfileData): AccountProfile = AccountProfile(
        id = input.email,
        email = input.email,
        firstName = input.firstName ?: "",
        lastName = input.lastName ?: "",
        fullName = input.fullName ?: "",
        avatar = input.avatar ?: "",
        createdOn = input.createdOn.parseTimestamp(),
        lastLogin = input.lastLogin.parseTimestamp()
    )
}
