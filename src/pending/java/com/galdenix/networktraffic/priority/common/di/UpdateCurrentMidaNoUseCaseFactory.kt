package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCaseImpl

/**
 * Built on updateMidaNoRepository, plus a coroutine context taken from the provider on
 * each invoke.
 */
internal class UpdateCurrentMidaNoUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateCurrentMidaNoUseCaseImpl> {

    override fun invoke(): UpdateCurrentMidaNoUseCaseImpl {
        return module.updateMidaNoRepository.value
            .let { UpdateCurrentMidaNoUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
