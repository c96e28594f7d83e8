/*
 * Declares the contract for fetching the account registration method, taking no input (Unit) and
 * running through the background base use case.
 */
package com.galdenix.authentication.domain.registration.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import registration.model.RegistrationMethod

abstract class GetAccountRegistrationMethodUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, RegistrationMethod>(coroutineContextProvider)
