/*
 * Fetches the password reset method by forwarding the AccountLookup to the repository and
 * returning its result as is. No validation happens here, and repository exceptions pass straight
 * through to the caller.
 */
package com.galdenix.authentication.domain.support.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import authentication.AccountLookup
import passwordreset.PasswordResetMethod
import accountdata.PasswordResetMethodRepository

class GetPasswordResetMethodUseCaseImpl(
  coroutineContextProvider: CoroutineContextProvider,
  private val passwordResetMethodRepository: PasswordResetMethodRepository
) : GetPasswordResetMethodUseCase(coroutineContextProvider) {
  override suspend fun execute(input: AccountLookup, scope: CoroutineScope): PasswordResetMethod {
    return passwordResetMethodRepository.getPasswordResetMethod(input)
  }
}
