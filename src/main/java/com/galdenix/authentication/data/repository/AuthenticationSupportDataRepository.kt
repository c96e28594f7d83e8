/*
 * Implements the passwordless authentication repository. It asks the remote source to send
 * sign-in, login or sign-up links, or to verify the current token, and maps the replies to domain
 * models. Each link request first converts the current location profile type to its data form.
 * Sign-in saves the access token and an expiry in primitive storage, and both sign-in and sign-up
 * store a token record through saveToken. Sign-in and verification turn unauthorized-access data
 * errors into the domain exception, and other failures propagate unchanged.
 */
package com.galdenix.authentication.data.repository

import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import com.galdenix.wifi.data.exception.UnauthorizedAccessDataException
import cj.SessionProperties
import ee.DeepLinkProvider
import app.mapping2.AuthenticationTokenDataToDomainMapper
import app.mapping2.CustomerDataToDomainMapper
import app.mapping2.MagicLinkSignUpRequestDomainToDataMapper
import locationprofile.LocationProfileProvider
import gf.AuthenticationTokenData
import gm.FeatureStateSource
import gm.PersistenceKeys
import gm.PrimitivePersistenceAccessor
import jj.DeepLinkConfigurationAccessor
import kx0.TokenTimeToLiveToExpiryTimestampResolver
import lx0.AuthenticationTokenLocalSource
import pf.MagicLinkSignUpRequest
import pf.PasswordlessLogin
import q31.AuthenticationTokenIdentifier
import q31.AuthenticationTokenRecord
import qj.CloudConfigurationAccessor
import sf.AuthenticationSupportRepository
import u41.Customer
import app.location.mapping2.ProfileTypeDomainToDataMapper

class AuthenticationSupportDataRepository(
    private val profileTypeProvider: LocationProfileProvider,
    private val locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
    private val authenticationSupportRemoteDataSource: AuthenticationSupportRemoteDataSource,
    private val passwordlessLoginDataToDomainMapper: AuthenticationTokenDataToDomainMapper,
    private val customerDataToDomainMapper: CustomerDataToDomainMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val magicLinkSignUpRequestDomainToDataMapper: MagicLinkSignUpRequestDomainToDataMapper,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver,
    private val authenticationTokenLocalSource: AuthenticationTokenLocalSource,
) : AuthenticationSupportRepository {

    /**
     * Not injected: always the DeepLinkProvider object, which the send methods use to mark which
     * deep link is pending.
     */
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor =
        DeepLinkProvider

    override suspend fun sendMagicLinkForSignIn(
        email: String
    ): PasswordlessLogin {
        // The try block is the mapper's argument, so mapping runs only after the token is
        // persisted; an exception thrown by the mapper itself is not translated.
        return passwordlessLoginDataToDomainMapper.toDomain(
            try {
                val locationProfileType = locationProfileTypeDomainToDataModelMapper.toData(
                    profileTypeProvider.provide()
                )
                val tokenData = authenticationSupportRemoteDataSource.sendMagicLinkForSignIn(
                    email, locationProfileType
                )
                // Non-positive time to live falls back to 180 days
                val ttl = tokenData.timeToLive
                    .takeIf { it > 0L }
                    ?: 15552000000L

                // Stores the accessToken field here, while saveToken records the separate token
                // field in the local source.
                primitivePersistenceAccessor.saveString(
                    key = PersistenceKeys.ACCESS_TOKEN,
                    value = tokenData.accessToken
                )
                // Expiry is now plus ttl: a clock of 1,000 ms and a timeToLive of 3,600,000 give
                // 3,601,000, while a timeToLive of 0 gives 1,000 plus the fallback.
                primitivePersistenceAccessor.saveLong(
                    key = FeatureStateSource.AuthTokenExpiry,
                    value = tokenTimeToLiveToExpiryTimestampResolver.currentTimeProvider.currentTimeMillis() + ttl
                )
                // saveToken applies the same fallback but reads the clock again, so its expiry can
                // differ from the one above by the time between the two reads.
                saveToken(token = tokenData)
                tokenData
            } catch (exception: UnauthorizedAccessDataException) {
                // Only unauthorized-access errors are converted; the original is kept as the
                // cause.
                throw UnauthorizedAccessDomainException(exception)
            }
        )
    }

    override suspend fun verifyToken(): Customer = customerDataToDomainMapper.toDomain(
        try {
            val response = authenticationSupportRemoteDataSource.verifyToken()
            // Reports the verified account id as a session property before mapping; "accountId"
            // has nine characters, so take(24) leaves the key unchanged.
            globalAnalyticsReporter().trackEvent(
                SessionProperties("accountId".take(24) to response.accountId)
            )
            response
        } catch (exception: UnauthorizedAccessDataException) {
            throw UnauthorizedAccessDomainException(exception)
        }
    )

    /**
     * Builds a record keyed by the token's id with an absolute expiry and passes it to the local
     * source; both sign-in and sign-up call it.
     */
    private fun saveToken(token: AuthenticationTokenData) {
        val authenticationTokenRecord = AuthenticationTokenRecord(
            tokenId = AuthenticationTokenIdentifier.Id(token.token),
            expiresAtTimestamp = tokenTimeToLiveToExpiryTimestampResolver.currentTimeProvider.currentTimeMillis() +
                (token.timeToLive.takeIf {
                    it > 0L
                } ?: 15552000000L)
        )
        authenticationTokenLocalSource.saveToken(authenticationTokenRecord)
    }

    override suspend fun sendLoginLink(email: String) {
        // The pending flag is set before the profile lookup and the request, so it stays set if
        // either of them throws.
        deepLinkConfigurationAccessor.setLoginDeepLinkPending()
        val locationProfileType = locationProfileTypeDomainToDataModelMapper.toData(
            profileTypeProvider.provide()
        )
        // Only this flow passes a login callback URL, and unlike the other sends it returns
        // nothing and stores no token.
        authenticationSupportRemoteDataSource.sendLoginLink(
            email = email,
            callbackUrl = "plume://login",
            locationProfileType = locationProfileType,
        )
    }

    override suspend fun sendMagicLinkForSignUp(
        magicLinkSignUpRequest: MagicLinkSignUpRequest
    ): PasswordlessLogin {
        deepLinkConfigurationAccessor.setSignUpDeepLinkPending()
        val locationProfileType = locationProfileTypeDomainToDataModelMapper.toData(
            profileTypeProvider.provide()
        )
        // The request, the fixed sign-up callback URL and the profile type go to the mapper as one
        // input before sending.
        val tokenData = authenticationSupportRemoteDataSource.sendMagicLinkForSignUp(
            magicLinkSignUpRequest = magicLinkSignUpRequestDomainToDataMapper.toData(
                MagicLinkSignUpRequestDomainToDataMapper.MagicLinkSignUpRequestInput(
                    magicLinkSignUpRequest = magicLinkSignUpRequest,
                    callbackUrl = "plume://signUpComplete",
                    locationProfileType = locationProfileType
                )
            )
        )
        // Unlike sign-in, this path does no exception translation and writes no ACCESS_TOKEN or
        // expiry; it stores only the token record.
        saveToken(token = tokenData)
        return passwordlessLoginDataToDomainMapper.toDomain(tokenData)
    }

}
