/*
 * Resolves the authentication type by passing the input string unchanged to
 * AuthenticationRepository and returning its answer. The scope is unused, and no check is done on
 * the string here.
 */
package com.galdenix.authentication.domain.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import authentication.AuthenticationType
import authenticationdata.AuthenticationRepository

class GetAuthenticationTypeUseCaseImpl(
  private val getAuthenticationTypeRepository: AuthenticationRepository,
  coroutineContextProvider: CoroutineContextProvider
) : GetAuthenticationTypeUseCase(coroutineContextProvider) {
  override suspend fun execute(input: String, scope: CoroutineScope): AuthenticationType {
    return getAuthenticationTypeRepository.getAuthenticationType(input)
  }
}
