/*
 * Supplies the single step the polling base repeats: each run asks CustomerRepository for the
 * current email state of the given string and returns it unchanged.
 */
package com.galdenix.authentication.domain.usecase

import coroutine.CoroutineContextProvider
import customer.CustomerEmailState
import customerdata.CustomerRepository
import kotlinx.coroutines.CoroutineScope

class DetermineCustomerEmailStateUseCaseImpl(
  private val customerRepository: CustomerRepository,
  coroutineContextProvider: CoroutineContextProvider
) : DetermineCustomerEmailStateUseCase(coroutineContextProvider) {
  override suspend fun execute(input: String, scope: CoroutineScope): CustomerEmailState {
    return customerRepository.determineCustomerEmailState(input)
  }
}
