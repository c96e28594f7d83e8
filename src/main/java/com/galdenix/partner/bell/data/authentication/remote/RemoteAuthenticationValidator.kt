/*
 * Shared sign-in checks for the validator subclasses, which supply credential and session sign-in.
 * The helpers reject a failed connectivity check, walk exception cause chains, and reject an
 * account list in which no entry has both a customer and a location ID.
 */
package com.galdenix.partner.bell.data.authentication.remote

import bell.auth.model.BellAutoSignInAccountsDataModel
import bell.auth.model.BellSignInRequestDataModel
import bell.auth.model.BellSignInResultDataModel
import cloudconfig.ConfigurationLinkKeys
import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.partner.bell.data.authentication.remote.model.BellAccountInformationApiModel
import com.galdenix.partner.bell.data.authentication.remote.model.PlumeAccountInformationApiModel
import configuration.CloudConfigurationAccessor
import extensions.orFalse

internal sealed class RemoteAuthenticationValidator {

    abstract suspend fun authenticate(request: BellSignInRequestDataModel): BellSignInResultDataModel

    abstract suspend fun authenticateWithSession(accounts: BellAutoSignInAccountsDataModel): BellSignInResultDataModel

    /**
     * The predicate runs once, and the support link is looked up only when it returns false.
     */
    fun ensureInternetAccess(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        predicate: () -> Boolean
    ) {
        if (!predicate()) {
            throw AuthenticationDataException.NoInternetAccountsDataException(
                supportUrlLink = cloudConfigurationAccessor.getLink(
                    ConfigurationLinkKeys.FaqLinkKey.instance
                )
            )
        }
    }

    /**
     * Follows the cause chain down to the innermost throwable.
     */
    protected fun findRootCause(e: Throwable?): Throwable? {
        var rootCause = e
        // A null input returns null; otherwise the loop stops at the first throwable whose cause
        // is null.
        while (rootCause?.cause != null) {
            rootCause = rootCause.cause
        }
        return rootCause
    }

    /**
     * A null account, or a null or empty customer or location ID, gives false.
     */
    fun hasCredentials(account: PlumeAccountInformationApiModel?): Boolean =
        (account?.customerId?.isNotEmpty() == true && account.locationId?.isNotEmpty() == true).orFalse()

    fun validateAccounts(accounts: Array<BellAccountInformationApiModel>) {
        // Throws only when every account lacks credentials, so one usable entry lets the whole
        // list pass. An empty array also passes, because all() is true but forEach has nothing to
        // throw on.
        val isAllUninitialised = accounts.all { !hasCredentials(it.plume) }
        if (isAllUninitialised) {
            accounts.forEach {
                val uninitializedAccount = it.plume
                if (!hasCredentials(uninitializedAccount)) {
                    // This fires on the first entry; when it has no nested info, the message is
                    // the string "null".
                    throw AuthenticationDataException.AccountNotFoundDataException(
                        uninitializedAccount?.reason.toString()
                    )
                }
            }
        }
    }
}
