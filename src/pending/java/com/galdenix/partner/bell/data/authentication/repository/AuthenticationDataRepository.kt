/*
 * Signs in to the Bell partner backend with user credentials, with accounts from the auto-IP
 * source, or with a debug login. It then stores the refresh token, accounts and session token, and
 * reports analytics. Data-layer authentication errors are turned into domain errors. The auto-IP
 * account lookup is shared by sign-in and by the support check, which also treats a set debug
 * configuration as support. SSO login is rejected outright.
 */
package com.galdenix.partner.bell.data.authentication.repository

import com.galdenix.authentication.data.model.exception.AuthenticationDataException
import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.wifi.data.partner.model.LoginAccountTypeDataModel
import cj.SessionProperties
import app.mapping2.AuthenticationDataExceptionToDomainExceptionMapper
import bell.authentication.request.AccountSelector
import bell.authentication.request.LoginAuthenticationDomainToDataMapper
import kv0.DataConfigurationValue
import bell.auth.model.BellAutoSignInAccountsDataModel
import bell.auth.model.BellAutoSignInState
import bell.auth.model.BellRefreshTokenState
import bell.auth.model.BellSignInRequestDataModel
import lx0.AuthenticationTokenLocalSource
import app.bell.login.LoginAuthenticator
import usecase.factory.StackTraceDeduplicator
import pf.AutoSignInOption
import pf.LoginRequest
import pf.LoginResult
import px0.DebugAutoSignInConfigAccessor
import q31.TokenUpdate
import q31.TokenUpdateType
import hb0.AutoSignInSource
import sf.AuthenticationRepository
import sn.CurrentTimeProvider
import tb0.BellAccountsLocalSource

/**
 * Remote sign-in runs first, and tokens and accounts are written only after it returns, so a
 * failed sign-in writes nothing here.
 */
internal class AuthenticationDataRepository(
    private val bellAuthenticationRemoteSource: LoginAuthenticator,
    private val bellAccountsLocalSource: BellAccountsLocalSource,
    private val bellAutoSignInSource: AutoSignInSource,
    private val bellSignInResultToLoginResponseDomainModelMapper: AccountSelector,
    private val bellSignInRequestDomainToDataMapper: LoginAuthenticationDomainToDataMapper,
    private val authenticationExceptionDataToDomainMapper: AuthenticationDataExceptionToDomainExceptionMapper,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
    private val currentTimeProvider: CurrentTimeProvider,
    private val debugAutoSignInDebugConfigurationAccessor: DebugAutoSignInConfigAccessor,
) : AuthenticationRepository {

    override fun loginWithSso(): Any {
        // Every call throws IllegalStateException with this message.
        error("Sso is not supported in bell partner")
    }

    override suspend fun loginWithUserPass(
        request: LoginRequest
    ): LoginResult {
        // The mapped request decides the path: its isAutoSignIn flag selects auto sign-in, and its
        // accountType later sets the small-business flag and the analytics login type.
        val signInRequest = bellSignInRequestDomainToDataMapper.toData(request)
        val authenticationBellSignInResult = try {
            if (signInRequest.isAutoSignIn) {
                // Without a debug configuration value, accounts come from the auto-IP source; with
                // one, its login and password sign in instead.
                if (debugAutoSignInDebugConfigurationAccessor.getConfiguration() is DataConfigurationValue.DataConfigurationUnset) {
                    val accounts = tryToExtractIpAutoAccounts(bellAutoSignInSource)
                    bellAuthenticationRemoteSource
                        .signInWithAutoSignInAccounts(accounts)
                } else {
                    val debugConfig = debugAutoSignInDebugConfigurationAccessor
                        .getConfiguration()
                    // The debug path signs in as a residential account with isAutoSignIn true and
                    // ignores the request's credentials, yet accounts are still saved with the
                    // request's account type.
                    bellAuthenticationRemoteSource.signIn(
                        BellSignInRequestDataModel(
                            login = debugConfig.value.login,
                            password = debugConfig.value.password,
                            accountType = LoginAccountTypeDataModel.BellResidentialCentralAccountType,
                            isAutoSignIn = true,
                        ),
                    )
                }
            } else {
                bellAuthenticationRemoteSource.signIn(signInRequest)
            }
        } catch (e: AuthenticationDataException) {
            // Only AuthenticationDataException is translated to the domain type. Any other
            // exception propagates as is, and in both cases nothing is saved.
            throw authenticationExceptionDataToDomainMapper.map(e)
        }
        // Default session lifetime of 30 days
        var expirationTime = StackTraceDeduplicator.currentTimestamp().toEpochMilli() + 2_592_000_000L
        // Without an enabled refresh token the 30-day default stands and no refresh token is
        // stored.
        val refreshTokenState = authenticationBellSignInResult.refreshTokenState
        if (refreshTokenState is BellRefreshTokenState.Enabled) {
            // Seconds become milliseconds: a timeToLiveSeconds of 3600 gives the current time plus
            // 3_600_000 ms, replacing the default.
            expirationTime = currentTimeProvider.currentTimeMillis() + (refreshTokenState.timeToLiveSeconds * 1000)
            authenticationTokenLocalSource.saveRefreshToken(refreshTokenState.refreshToken)
        }
        bellAccountsLocalSource.saveAccounts(
            accounts = authenticationBellSignInResult.bellAccounts,
            isAutoSignInEnabled = signInRequest.isAutoSignIn,
            isSmallBusinessAccount = signInRequest.accountType is LoginAccountTypeDataModel.BellSmallBusinessCentralAccountType,
        )
        globalAnalyticsReporter().report(
            properties = SessionProperties(
                "accountId".take(24) to authenticationBellSignInResult.bellAccounts.first().accountId,
                "loginType".take(24) to signInRequest.accountType.accountName
            )
        )
        // The session id comes from the mapped result, so mapping must happen before the token
        // update.
        val loginResult = bellSignInResultToLoginResponseDomainModelMapper.map(authenticationBellSignInResult)
        authenticationTokenLocalSource.updateToken(
            tokenUpdate = TokenUpdate(
                tokenUpdateType = TokenUpdateType.Session(loginResult.sessionId),
                expirationTimeSeconds = expirationTime / 1000,
            ),
        )
        return loginResult
    }

    /**
     * A set debug configuration reports support without checking the option; otherwise only an
     * enabled option with at least one auto-IP account counts.
     */
    override suspend fun isAutoSignInSupported(
        autoSignInOption: AutoSignInOption
    ): Boolean =
        if (debugAutoSignInDebugConfigurationAccessor.getConfiguration() !is DataConfigurationValue.DataConfigurationUnset) {
            true
        } else if (autoSignInOption is AutoSignInOption.Enabled) {
            try {
                // Any exception, including the forbidden error thrown when auto-IP is not enabled,
                // yields false instead of failing the check.
                tryToExtractIpAutoAccounts(bellAutoSignInSource).sections.accounts.isNotEmpty()
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }

    /**
     * Shared by sign-in and the support check. The safe cast turns any state other than Enabled
     * into null, and the elvis then throws AutoSignInForbiddenDomainException.
     */
    suspend fun tryToExtractIpAutoAccounts(autoSignInSource: AutoSignInSource): BellAutoSignInAccountsDataModel {
        val autoAccounts = kotlinx.coroutines.flow.a_2.j(autoSignInSource.getAutoIpAccounts())
        return (autoAccounts as? BellAutoSignInState.Enabled)?.bellAutoSignInAccountsDataModel
            ?: throw AuthenticationDomainException.AutoSignInForbiddenDomainException("AutoIp feature is not supported for current ip address")
    }
}
