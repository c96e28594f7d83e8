/*
 * Implements the authentication source on top of a remote service, a customers service and a
 * key-value store. Every flow calls the service and then writes what it returns into
 * `primitivePersistenceAccessor` under shared keys: user id, partner id, access and refresh
 * tokens, cloud environment id and token expiry. The expiry is always computed as the current time
 * from `nowProvider` plus `expiresIn` times 1000. The partner id poll retries until it succeeds.
 * The global token flow writes its first values before it fetches customers, and then writes the
 * values that come from the chosen customer.
 */
package com.galdenix.authentication.datasource.datasource

import authmappers.CustomerModelToDataMapper
import authmappers.LoginRequestDataToApiMapper
import authmappers.LoginResponseApiToDataMapper
import authmappers.SendMagicLinkEmailRequestDataToApiMapper
import authmodel.AuthenticationCredentials
import authmodel.AuthenticationResult
import authmodel.CustomerAuthentication
import authmodel.GlobalAuthenticationToken
import authmodel.MagicLinkEmailResponse
import authmodel.SendMagicLinkEmailRequest
import authsource.AuthenticationSource
import authsource.PartnerIdKey
import com.galdenix.authentication.datasource.service.AuthenticationService
import com.galdenix.authentication.datasource.service.GlobalCustomersService
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.domain.exception.UnauthorizedAccessDomainException
import environment.CloudEnvironmentIdProvider
import io.ktor.serialization.JsonConvertException
import json.JsonCoder
import kotlinx.coroutines.delay
import logging.Logger2
import persistence.LongPersistenceKey
import persistence.PersistenceKey
import persistence.PrimitivePersistenceAccessor
import tokenrefresh.TimeProvider

class AuthenticationDataSource(
    private val authenticationService: AuthenticationService,
    private val primitivePersistenceAccessor: PrimitivePersistenceAccessor,
    private val loginRequestToApiMapper: LoginRequestDataToApiMapper,
    private val loginResponseApiToDataModelMapper: LoginResponseApiToDataMapper,
    private val globalCustomersService: GlobalCustomersService,
    jsonCoder: JsonCoder,
    private val cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
    private val sendMagicLinkEmailRequestDataToApiMapper: SendMagicLinkEmailRequestDataToApiMapper,
    private val customerToDataMapper: CustomerModelToDataMapper,
    private val logger: Logger2
) : AuthenticationSource {

    /**
     * The clock is fixed to the system provider rather than injected, so every stored expiry
     * depends on the real current time.
     */
    private val nowProvider: TimeProvider = TimeProvider.SystemTimeProvider.instance

    override suspend fun pollForPartnerId(): String {
        // The loop has no exit except a successful return or an exception that none of the catches
        // below handles; any other exception type propagates out of the poll.
        while (true) {
            try {
                val partnerId =
                    primitivePersistenceAccessor.getString(PartnerIdKey) ?: ""
                val partnerIdResponse =
                    authenticationService.getPartnerId(partnerId)
                primitivePersistenceAccessor.putString(PartnerIdKey, partnerIdResponse.partnerId)
                return partnerIdResponse.partnerId
            } catch (exception: UnauthorizedAccessDomainException) {
                logger.log(exception)
            } catch (exception: NoInternetConnectionDomainException) {
                logger.log(exception)
            } catch (exception: JsonConvertException) {
                logger.log(exception)
            }
            // Waits 2000 ms after each failed attempt. Because `delay` suspends cancellably,
            // cancelling the calling coroutine also ends this loop.
            delay(2000L)
        }
    }

    override suspend fun sendMagicLinkEmail(
        sendMagicLinkEmailRequest: SendMagicLinkEmailRequest
    ): MagicLinkEmailResponse {
        val apiModel = sendMagicLinkEmailRequestDataToApiMapper.toApi(sendMagicLinkEmailRequest)
        val response = authenticationService.sendMagicLinkEmail(apiModel)
        primitivePersistenceAccessor.putString(PersistenceKey.USER_ID, response.user.id)
        primitivePersistenceAccessor.putString(PartnerIdKey, response.partnerId)
        primitivePersistenceAccessor.putString(PersistenceKey.REFRESH_TOKEN, response.refreshToken)
        // Worked example: an `expiresIn` of 3600 adds 3,600,000 to the current time before it is
        // stored.
        primitivePersistenceAccessor.putLong(
            LongPersistenceKey.TOKEN_EXPIRY,
            nowProvider.getCurrentTime() + (response.expiresIn * 1000L)
        )
        return response
    }

    override suspend fun authenticateWithGlobalAuthenticationToken(
        globalAuthenticationToken: GlobalAuthenticationToken
    ): CustomerAuthentication {
        // These values are written before the customer fetch. If `fetchDefaultCustomer` throws,
        // they stay stored while the refresh token and cloud environment id keep their old values.
        primitivePersistenceAccessor.apply {
            putString(PersistenceKey.USER_ID, globalAuthenticationToken.userId)
            // The stored access token carries a "Bearer " prefix here, whereas the credentials
            // login stores the mapped token unchanged.
            putString(
                PersistenceKey.ACCESS_TOKEN,
                "Bearer ${globalAuthenticationToken.accessToken}"
            )
            putLong(
                LongPersistenceKey.TOKEN_EXPIRY,
                nowProvider.getCurrentTime() + globalAuthenticationToken.expiresIn * 1000L
            )
        }
        // The raw token, without the "Bearer " prefix, is passed to the customers service.
        val defaultCustomerAuthentication =
            fetchDefaultCustomer(globalAuthenticationToken.accessToken)
        primitivePersistenceAccessor.apply {
            putString(PersistenceKey.REFRESH_TOKEN, defaultCustomerAuthentication.refreshToken)
            putString(
                PersistenceKey.CLOUD_ENVIRONMENT_ID,
                defaultCustomerAuthentication.cloudEnvironmentId
            )
        }
        return defaultCustomerAuthentication
    }

    override suspend fun authenticateWithCredentials(
        authenticationCredentials: AuthenticationCredentials
    ): AuthenticationResult {
        val loginRequest = loginRequestToApiMapper.toApi(authenticationCredentials)
        // A missing connection is rethrown so callers can tell it apart. Every other `Exception`
        // is returned as an `AuthenticationResult.Error` instead of being thrown.
        return try {
            val loginResponseApiModel = authenticationService.login(loginRequest)
            val loginResponseDataModel = loginResponseApiToDataModelMapper.toData(loginResponseApiModel)
            primitivePersistenceAccessor.apply {
                putString(PersistenceKey.ACCESS_TOKEN, loginResponseDataModel.accessToken)
                putString(PersistenceKey.REFRESH_TOKEN, loginResponseDataModel.refreshToken)
                // expiresIn is in seconds, as in sendMagicLinkEmail.
                putLong(
                    LongPersistenceKey.TOKEN_EXPIRY,
                    nowProvider.getCurrentTime() + loginResponseDataModel.expiresIn * 1000L
                )
            }
            // The mapped data model is itself returned as the successful `AuthenticationResult`.
            loginResponseDataModel
        } catch (exception: NoInternetConnectionDomainException) {
            throw exception
        } catch (exception: Exception) {
            AuthenticationResult.Error(exception)
        }
    }

    /**
     * Retrieves the customers from Global Customers Service and returns the one in the current
     * cloud environment, or the first customer when none matches.
     */
    suspend fun fetchDefaultCustomer(
        accessToken: String
    ): CustomerAuthentication {
        val customers =
            globalCustomersService.getCustomers(accessToken).map {
                customerToDataMapper.toData(it)
            }
        val cloudEnvironmentId = cloudEnvironmentIdProvider.get()
        // Worked example: with customers in environments [a, b] and a current environment of b,
        // the second customer is chosen; with a current environment of c, the first is chosen. An
        // empty customer list makes `first()` throw `NoSuchElementException`.
        return customers.firstOrNull { it.cloudEnvironmentId == cloudEnvironmentId } ?: customers.first()
    }
}
