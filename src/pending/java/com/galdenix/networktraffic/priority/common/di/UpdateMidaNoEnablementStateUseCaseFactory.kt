package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCaseImpl

/**
 * Shares midaNoEnablementStateRepository with the get enablement use case; this factory
 * adds a coroutine context resolved per invoke.
 */
internal class UpdateMidaNoEnablementStateUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateMidaNoEnablementStateUseCaseImpl> {

    override fun invoke(): UpdateMidaNoEnablementStateUseCaseImpl {
        return module.midaNoEnablementStateRepository.value
            .let { UpdateMidaNoEnablementStateUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
