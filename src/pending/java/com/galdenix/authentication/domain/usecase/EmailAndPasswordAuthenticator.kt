/*
 * Signs a user in with email and password, then decides the result from the account's location
 * data. It first authenticates through the credentials repository and saves the returned email and
 * customer id. It then loads the location profile and the location setups. If setups exist, it
 * returns a result tied to the first setup. Otherwise it tries the fallback setups, completing
 * setup and accepting the terms when one exists, or throws when none exist.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.wifi.domain.location.model.NoValidLocationDomainException
import terms.TermsAndPrivacyPolicyRepository
import locationprofile.InvalidLocationProfileLinkRepository
import locationprofile.LocationProfileProvider
import locationdata.LocationRepository
import authentication.AuthenticationRequest
import authentication.AuthenticationResult
import token.AuthenticationTokenRepository
import authenticationdata.AuthenticationCredentialsRepository
import customerdata.CustomerRepository

class EmailAndPasswordAuthenticator(
  private val customerRepository: CustomerRepository,
  private val authenticationRepository: AuthenticationCredentialsRepository,
  private val termsAndPrivacyPolicyRepository: TermsAndPrivacyPolicyRepository,
  private val authenticationTokenRepository: AuthenticationTokenRepository,
  private val locationSetupRepository: LocationRepository,
  private val locationProfileProvider: LocationProfileProvider,
  private val invalidLocationProfileLinkRepository: InvalidLocationProfileLinkRepository
) {

  /**
   * Any exception from the credentials repository aborts the method before anything is saved.
   */
  suspend fun authenticate(authenticationRequest: AuthenticationRequest): AuthenticationResult {
    val authenticationResult = authenticationRepository.authenticate(authenticationRequest)

    // The customer data is saved before the location checks, so it stays stored even when the
    // method later throws NoValidLocationDomainException.
    customerRepository.saveCustomerEmail(authenticationResult.email)
    customerRepository.saveCustomerIdentifier(authenticationResult.customerId)
    customerRepository.saveCustomerLoginEmail(authenticationResult.email)
    // The profile is loaded on every path, but only the no-location exception uses it.
    val locationProfile = locationProfileProvider.getLocationProfile()
    val locationSetups = locationSetupRepository.getLocationSetups()

    // Because the list is checked as non-empty, first() below cannot throw. If there are several
    // setups, only the first one's publicId is returned.
    return if (locationSetups.isNotEmpty()) {
      // The stored token is cleared here, yet the result still carries the token from
      // authentication.
      authenticationTokenRepository.clearToken()
      AuthenticationResult.AuthenticatedWithLocation(
        email = authenticationResult.email,
        token = authenticationResult.token,
        invalidLocationProfileLink = invalidLocationProfileLinkRepository.getInvalidLocationProfileLink(),
        publicId = locationSetups.first().publicId,
      )
    } else {
      // The fallback branch is the only path that keeps the stored token. It also completes
      // location setup and accepts the terms before returning a plain Authenticated result.
      val fallbackLocationSetups = locationSetupRepository.getFallbackLocationSetups()
      if (fallbackLocationSetups.isNotEmpty()) {
        locationSetupRepository.completeLocationSetup()
        termsAndPrivacyPolicyRepository.acceptTermsAndPrivacyPolicy()
        AuthenticationResult.Authenticated(
          email = authenticationResult.email,
          token = authenticationResult.token,
        )
      } else {
        // The token is cleared before throwing, so a failed sign-in leaves no stored token behind,
        // although the saved email and id remain.
        authenticationTokenRepository.clearToken()
        throw NoValidLocationDomainException(locationProfile)
      }
    }
  }
}
