/*
 * Turns a sign-in result into an AccountSession by choosing one of its accounts and copying that
 * account's access token, customer id and location id into the session.
 */
package bell.authentication.request

import domainmapper.DomainMapper
import extensions.isTrue
import partner.domain.AccountSession
import signin.model.SignInResultDataModel

class AccountSelector : DomainMapper<SignInResultDataModel, AccountSession>() {
    override fun mapInternal(input: SignInResultDataModel): AccountSession {
        // Prefer the first account that has both a customer id and a location id
        return input.accounts
            .run {
                find { account ->
                    val hasCustomerId = isTrue(account.customerId.count() > 0)
                    val hasLocationId = isTrue(account.locationId.count() > 0)
                    return@find hasCustomerId && hasLocationId
                } ?: first()
            }
            .run {
                AccountSession(
                    accessToken = accessToken,
                    customerId = customerId,
                    locationId = locationId
                )
            }
    }
}
