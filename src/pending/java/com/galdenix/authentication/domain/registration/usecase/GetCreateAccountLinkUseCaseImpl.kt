/*
 * Resolves the create-account link by passing the lookup unchanged to CreateAccountRepository and
 * returning its string. Any failure from the repository propagates to the caller.
 */
package com.galdenix.authentication.domain.registration.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import authentication.AccountLookup
import accountdata.CreateAccountRepository

class GetCreateAccountLinkUseCaseImpl(
  private val createAccountRepository: CreateAccountRepository,
  coroutineContextProvider: CoroutineContextProvider
) : GetCreateAccountLinkUseCase(coroutineContextProvider) {
  override suspend fun execute(input: AccountLookup, scope: CoroutineScope): String {
    return createAccountRepository.getCreateAccountLink(input)
  }
}
