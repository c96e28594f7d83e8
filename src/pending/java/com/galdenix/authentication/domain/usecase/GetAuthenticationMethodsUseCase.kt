/*
 * Declares the contract for fetching the available AuthenticationMethods with no input, run
 * through the background base use case.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import authentication.AuthenticationMethods

abstract class GetAuthenticationMethodsUseCase(
  coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, AuthenticationMethods>(coroutineContextProvider)
