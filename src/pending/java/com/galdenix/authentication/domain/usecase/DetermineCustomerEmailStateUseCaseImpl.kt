package com.galdenix.authentication.domain.usecase

import coroutine.CoroutineContextProvider
import execution.ExecutionScope
import customer.CustomerEmailState
import customerdata.CustomerRepository

class DetermineCustomerEmailStateUseCaseImpl(
  private val customerRepository: CustomerRepository,
  coroutineContextProvider: CoroutineContextProvider
) : DetermineCustomerEmailStateUseCase(coroutineContextProvider) {
  /**
   * Each execution makes exactly one repository call with the input string. Scope is unused.
   */
  override suspend fun execute(input: String, scope: ExecutionScope): CustomerEmailState {
    return customerRepository.determineCustomerEmailState(input)
  }
}
