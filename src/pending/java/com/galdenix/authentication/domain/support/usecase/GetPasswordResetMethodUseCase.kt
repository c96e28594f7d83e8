/*
 * Declares the contract that maps an AccountLookup to the PasswordResetMethod offered for that
 * account, executed through the background base use case.
 */
package com.galdenix.authentication.domain.support.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import authentication.AccountLookup
import passwordreset.PasswordResetMethod

abstract class GetPasswordResetMethodUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<AccountLookup, PasswordResetMethod>(coroutineContextProvider)
