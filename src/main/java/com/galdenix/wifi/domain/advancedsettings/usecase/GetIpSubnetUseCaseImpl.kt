/*
 * Answers the subnet straight from NetworkConfigurationRepository with no input, passing on
 * whatever it returns, null included. BackgroundExecuteUseCase supplies the coroutine context.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import networkconfig.NetworkConfigurationRepository

internal class GetIpSubnetUseCaseImpl(
    private val networkConfigurationRepository: NetworkConfigurationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetIpSubnetUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): String? =
        networkConfigurationRepository.getSubnet()
}
