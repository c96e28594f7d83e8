package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.node.model.NodeHardwareInfoDomainModel
import coroutine.CoroutineContextProvider

/** The hardware and network details of the node with the given id. */
abstract class GetNodeHardwareInfoUseCase(
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<String, NodeHardwareInfoDomainModel>(coroutineContextProvider)
