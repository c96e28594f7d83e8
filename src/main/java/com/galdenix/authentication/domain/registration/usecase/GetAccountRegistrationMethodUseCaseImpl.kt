/*
 * Implements the registration-method lookup by delegating directly to the repository, with no
 * caching or transformation of the returned method.
 */
package com.galdenix.authentication.domain.registration.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import registrationdata.AccountRegistrationMethodRepository
import registration.model.RegistrationMethod

class GetAccountRegistrationMethodUseCaseImpl(
  coroutineContextProvider: CoroutineContextProvider,
  private val accountRegistrationMethodRepository: AccountRegistrationMethodRepository
) : GetAccountRegistrationMethodUseCase(coroutineContextProvider) {
  /**
   * Overrides executeInBackground, unlike the other implementations in this package set, which
   * override execute. The Unit input and the scope are ignored.
   */
  override suspend fun executeInBackground(input: Unit, scope: CoroutineScope): RegistrationMethod {
    return accountRegistrationMethodRepository.method()
  }
}
