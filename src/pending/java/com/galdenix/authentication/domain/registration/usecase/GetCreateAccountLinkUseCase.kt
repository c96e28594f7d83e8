/*
 * Declares the contract for turning an AccountLookup into a create-account link string, run
 * through the background base use case.
 */
package com.galdenix.authentication.domain.registration.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import authentication.AccountLookup

abstract class GetCreateAccountLinkUseCase(coroutineContextProvider: CoroutineContextProvider) :
  BackgroundExecuteUseCase<AccountLookup, String>(coroutineContextProvider)
