/*
 * Returns the authentication methods straight from AuthenticationMethodRepository. The Unit input
 * and the coroutine scope are ignored, and any failure from the repository reaches the caller
 * without handling.
 */
package com.galdenix.authentication.domain.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import authentication.AuthenticationMethods
import authenticationdata.AuthenticationMethodRepository

class GetAuthenticationMethodsUseCaseImpl(
  private val authenticationMethodRepository: AuthenticationMethodRepository,
  coroutineContextProvider: CoroutineContextProvider
) : GetAuthenticationMethodsUseCase(coroutineContextProvider) {
  override suspend fun execute(
    input: Unit,
    scope: CoroutineScope
  ): AuthenticationMethods {
    return authenticationMethodRepository.getAuthenticationMethods()
  }
}
