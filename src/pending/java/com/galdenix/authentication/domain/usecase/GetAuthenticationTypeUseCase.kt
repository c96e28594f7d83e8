/*
 * Declares the contract that maps an input string to an AuthenticationType, executed through the
 * background base use case.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import authentication.AuthenticationType

abstract class GetAuthenticationTypeUseCase(
  coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, AuthenticationType>(coroutineContextProvider)
