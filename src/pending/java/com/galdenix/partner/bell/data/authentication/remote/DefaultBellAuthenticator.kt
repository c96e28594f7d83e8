/*
 * Signs a user in to Bell in two remote steps: a credential authentication call that returns a
 * business unit and validation token, then a token exchange whose accounts are mapped into a
 * sign-in result. authenticate runs both steps, while authenticateWithSession skips the first and
 * builds the exchange request from auto sign-in accounts already held. Both paths check the
 * returned accounts with the inherited validateAccounts before mapping. Both also turn exchange
 * failures, and mapper failures rooted in a missing account, into AccountNotFoundDataException,
 * and rethrow anything else unchanged.
 */
package com.galdenix.partner.bell.data.authentication.remote

import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.partner.bell.data.authentication.remote.model.BellExchangeTokenRequestApiModel
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import bell.auth.model.BellAutoSignInAccountsDataModel
import bell.auth.model.BellSignInRequestDataModel
import bell.auth.model.BellSignInResultDataModel
import bell.authentication.mapper.BellAccountInformationMapper
import bell.authentication.mapper.BellAutoSignInSectionsInternetAccountsDataToApiMapper
import bell.authentication.mapper.BellLoginRequestApiMapper
import bell.authentication.mapper.BellSignInErrorToExceptionMapper
import configurationvalue.DataConfigurationValue
import debugconfiguration.DebugAutoSignInConfigurationAccessor
import cloudconfiguration.CloudConfigurationAccessor
import extension.orFalse

internal class DefaultBellAuthenticator(
    private val bellAuthenticationService: BellAuthenticationService,
    private val bellAuthenticationErrorApiToDataMapper: BellSignInErrorToExceptionMapper,
    private val bellAuthenticationSignInRequestDataToApiMapper: BellLoginRequestApiMapper,
    private val bellAutoSignInToExchangeTokenRequestMapper: BellAutoSignInSectionsInternetAccountsDataToApiMapper,
    private val signInResultResolver: BellAccountInformationMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val debugAutoSignInDebugConfigurationAccessor: DebugAutoSignInConfigurationAccessor
) : RemoteAuthenticationValidator() {
    override suspend fun authenticate(
        signInRequest: BellSignInRequestDataModel
    ): BellSignInResultDataModel {
        // Only the authentication exception is translated here, through the error mapper using its
        // payload; any other failure from the request mapper or the service call escapes as is,
        // since it sits outside the later try.
        val validateTokenRequestResult = try {
            bellAuthenticationService.authenticate(
                request = bellAuthenticationSignInRequestDataToApiMapper.map(signInRequest)
            )
        } catch (throwable: BellCloudRequestException.AuthenticationException) {
            throw bellAuthenticationErrorApiToDataMapper.map(
                payload = throwable.payload
            )
        }
        // A null sections makes internetAccounts null, so the check below sees a null Boolean that
        // orFalse resolves instead of the list's emptiness.
        val internetAccounts = validateTokenRequestResult.businessUnit.sections?.internetAccounts
        ensureInternetAccess(cloudConfigurationAccessor) {
            internetAccounts?.isNotEmpty().orFalse()
        }
        return try {
            // The validation response is reused unchanged as the exchange request unless the auto
            // sign-in branch below replaces it.
            var requestResultFormatted = validateTokenRequestResult
            // Auto sign-in is flagged only when no debug auto sign-in configuration is set
            if (signInRequest.isAutoSignIn && debugAutoSignInDebugConfigurationAccessor.value is DataConfigurationValue.DataConfigurationUnset) {
                // Rebuilt rather than sent as is so the exchange call carries isIpAuto = true,
                // keeping the same businessUnit and validationToken.
                requestResultFormatted = BellExchangeTokenRequestApiModel(
                    businessUnit = validateTokenRequestResult.businessUnit,
                    validationToken = validateTokenRequestResult.validationToken,
                    isIpAuto = true
                )
            }
            val exchangeTokenResult = bellAuthenticationService.exchangeToken(
                request = requestResultFormatted
            )
            // Runs inside the try, so a failure thrown by validateAccounts goes through the same
            // translation as exchange and mapping errors.
            validateAccounts(exchangeTokenResult.accounts)
            signInResultResolver.toBellAccountInformation(
                accountType = signInRequest.accountType,
                response = exchangeTokenResult
            )
        } catch (throwable: Throwable) {
            // The order of branches matters only in that each exception type is matched once;
            // anything not listed, including cancellation, is rethrown untouched.
            when (throwable) {
                is BellCloudRequestException.ExchangeTokenException -> {
                    // The exchange error's message is carried over, or an empty string when it has
                    // none.
                    throw AuthenticationDataException.AccountNotFoundDataException(
                        message = throwable.message.orEmpty()
                    )
                }

                is DataMapperException -> {
                    // For example, a mapper exception whose deepest cause is
                    // AccountNotFoundDataException throws that cause itself, while one rooted in
                    // any other error throws the DataMapperException unchanged.
                    throw throwable.findRootCause()
                        .takeIf { rootCause -> rootCause is AuthenticationDataException.AccountNotFoundDataException }
                        ?: throwable
                }

                else -> {
                    throw throwable
                }
            }
        }
    }

    /**
     * Skips the credential call and the ensureInternetAccess check entirely, and always reports
     * the result as BellResidentialCentralAccountType whatever the accounts are.
     */
    override suspend fun authenticateWithSession(
        autoSignInAccounts: BellAutoSignInAccountsDataModel
    ): BellSignInResultDataModel {
        return try {
            val tokenExchangeResponse = bellAuthenticationService.exchangeToken(
                request = bellAutoSignInToExchangeTokenRequestMapper.map(
                    input = autoSignInAccounts
                )
            )
            validateAccounts(tokenExchangeResponse.accounts)
            signInResultResolver.toBellAccountInformation(
                accountType = LoginAccountTypeDataModel.BellResidentialCentralAccountType,
                response = tokenExchangeResponse
            )
        } catch (throwable: Throwable) {
            // Same translation as in authenticate: an exchange failure becomes
            // AccountNotFoundDataException, and a mapper failure is unwrapped only when its root
            // cause is that exception.
            when (throwable) {
                is BellCloudRequestException.ExchangeTokenException -> {
                    throw AuthenticationDataException.AccountNotFoundDataException(
                        message = throwable.message.orEmpty()
                    )
                }

                is DataMapperException -> {
                    throw throwable.findRootCause()
                        .takeIf { rootCause -> rootCause is AuthenticationDataException.AccountNotFoundDataException }
                        ?: throwable
                }

                else -> {
                    throw throwable
                }
            }
        }
    }
}
