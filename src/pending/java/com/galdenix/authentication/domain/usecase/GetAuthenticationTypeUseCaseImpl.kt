package com.galdenix.authentication.domain.usecase

import coroutine.CoroutineContextProvider
import execution.ExecutionScope
import authentication.AuthenticationType
import authenticationdata.AuthenticationRepository

class GetAuthenticationTypeUseCaseImpl(
  private val getAuthenticationTypeRepository: AuthenticationRepository,
  coroutineContextProvider: CoroutineContextProvider
) : GetAuthenticationTypeUseCase(coroutineContextProvider) {
  /**
   * The string goes to the repository with no validation, so blank input is forwarded as is.
   */
  override suspend fun execute(input: String, scope: ExecutionScope): AuthenticationType {
    return getAuthenticationTypeRepository.getAuthenticationType(input)
  }
}
