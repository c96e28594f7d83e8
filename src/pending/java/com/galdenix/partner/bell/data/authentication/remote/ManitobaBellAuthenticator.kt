/*
 * Signs a user in through the Manitoba login flow. The mapped request goes to the Manitoba login
 * call, and the returned account ids are checked for internet access. The login response is then
 * turned into credentials for a separate exchange service. The exchanged accounts are validated
 * and mapped together with the access token, refresh token and expiry from the login response.
 * Session-based sign-in always fails with an IllegalStateException.
 */
package com.galdenix.partner.bell.data.authentication.remote

import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.common.data.contract.mapper.DataMapperException
import bell.auth.model.BellAutoSignInAccountsDataModel
import bell.auth.model.BellSignInRequestDataModel
import bell.auth.model.BellSignInResultDataModel
import bell.authentication.mapper.BellAccountInformationMapper
import bell.authentication.mapper.BellAutoSignInCredentialsApiMapper
import bell.authentication.mapper.BellAutoSignInErrorToExceptionMapper
import bell.authentication.mapper.BellAutoSignInRequestDataToApiMapper
import cloudconfiguration.CloudConfigurationAccessor

internal class ManitobaBellAuthenticator(
    private val bellAuthenticationService: BellAuthenticationService,
    private val signInResultResolver: BellAccountInformationMapper,
    private val bellManitobaSignInRequestDataToApiMapper: BellAutoSignInRequestDataToApiMapper,
    private val bellManitobaAuthenticationErrorApiToDataMapper: BellAutoSignInErrorToExceptionMapper,
    private val bellLoginResponseToExchangeTokenRequestApiModelMapper: BellAutoSignInCredentialsApiMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor
) : RemoteAuthenticationValidator() {
    override suspend fun authenticate(
        signInRequest: BellSignInRequestDataModel
    ): BellSignInResultDataModel {
        // Request mapping runs before any try, so a mapper failure here propagates untranslated.
        val loginRequest = bellManitobaSignInRequestDataToApiMapper.map(
            input = signInRequest
        )
        // Only the Manitoba authentication exception is mapped to a data error by its payload;
        // other failures of the call are rethrown as is.
        val bellMonitobaLoginResponse = try {
            bellAuthenticationService.authenticateManitoba(loginRequest)
        } catch (throwable: BellCloudRequestException.ManitobaAuthenticationException) {
            throw bellManitobaAuthenticationErrorApiToDataMapper.map(payload = throwable.payload)
        }
        // Access is judged by whether the login returned any account ids, not by internet account
        // sections as in the default flow.
        ensureInternetAccess(cloudConfigurationAccessor) {
            bellMonitobaLoginResponse.accountIds.isNotEmpty()
        }
        return try {
            // The exchange credentials come entirely from the login response, so the original
            // sign-in request is used afterwards only for its account type.
            val exchangeRequest = bellLoginResponseToExchangeTokenRequestApiModelMapper.toCredentialsData(bellMonitobaLoginResponse)
            // The exchange goes through the service's Manitoba exchange service, which is handed
            // the service's own network client.
            val tokenExchangeResponse = bellAuthenticationService.bellManitobaExchangeTokenService
                .exchange(bellAuthenticationService.networkClient, exchangeRequest)
            validateAccounts(tokenExchangeResponse.accounts)
            // Tokens and expiry are taken from the login response, not from the exchange response.
            signInResultResolver.toBellAccountInformationWithToken(
                accountType = signInRequest.accountType,
                response = tokenExchangeResponse,
                accessToken = bellMonitobaLoginResponse.accessToken,
                expiresIn = bellMonitobaLoginResponse.expiresIn,
                refreshToken = bellMonitobaLoginResponse.refreshToken
            )
        } catch (throwable: Throwable) {
            // An exchange failure becomes AccountNotFoundDataException, a mapper failure is
            // unwrapped only when rooted in that exception, and anything else is rethrown.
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

    override suspend fun authenticateWithSession(
        autoSignInAccounts: BellAutoSignInAccountsDataModel,
    ): BellSignInResultDataModel {
        // Always throws IllegalStateException, so callers must not use session sign-in with this
        // authenticator.
        error("AutoSignIn is not supported for Monitoba")
    }
}
