package com.galdenix.wifi.domain.advancedsettings.usecase

import coroutine.CoroutineContextProvider
import networkconfig.NetworkConfigurationRepository
import scope.ExecutionScope

internal class GetIpSubnetUseCaseImpl(
    private val networkConfigurationRepository: NetworkConfigurationRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetIpSubnetUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: Unit, coroutineScope: ExecutionScope): String? =
        networkConfigurationRepository.getSubnet()
}
