/*
 * Serves the node hardware use case by passing the requested node id to the repository and
 * returning its answer, with no mapping or caching.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.wifi.domain.node.model.NodeHardwareInfoDomainModel
import com.galdenix.wifi.domain.node.repository.NodeHardwareInfoRepository
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

internal class GetNodeHardwareInfoUseCaseImpl(
    private val nodeHardwareInfoRepository: NodeHardwareInfoRepository,
    coroutineContextProvider: CoroutineContextProvider
) : GetNodeHardwareInfoUseCase(coroutineContextProvider) {

    /**
     * The request string is the node id itself, and any repository failure is not caught here.
     */
    override suspend fun executeInBackground(request: String, coroutineScope: CoroutineScope): NodeHardwareInfoDomainModel =
        nodeHardwareInfoRepository.getHardwareInfo(request)
}
