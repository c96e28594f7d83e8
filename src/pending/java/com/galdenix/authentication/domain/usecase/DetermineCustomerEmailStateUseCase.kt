/*
 * Declares a polling use case that maps an email string to a CustomerEmailState. It configures the
 * polling base with the value 2_000.
 */
package com.galdenix.authentication.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundPollingExecuteUseCase
import coroutine.CoroutineContextProvider
import customer.CustomerEmailState

abstract class DetermineCustomerEmailStateUseCase(
  coroutineContextProvider: CoroutineContextProvider
) : BackgroundPollingExecuteUseCase<String, CustomerEmailState>(coroutineContextProvider, 2_000)
