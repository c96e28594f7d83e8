/*
 * Declares a one-shot, non-polling contract that maps an email string to a CustomerEmailState
 * through the background base.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import coroutine.CoroutineContextProvider
import customer.CustomerEmailState

abstract class GetCustomerEmailStateUseCase(
  coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, CustomerEmailState>(coroutineContextProvider)
