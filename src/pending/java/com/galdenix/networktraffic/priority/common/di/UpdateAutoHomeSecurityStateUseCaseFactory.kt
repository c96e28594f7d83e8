/*
 * Builds the auto home security update use case from the module's update repository and a
 * coroutine context resolved through get() on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import com.galdenix.networktraffic.priority.domain.details.usecase.UpdateAutoHomeSecurityStateUseCaseImpl

internal class UpdateAutoHomeSecurityStateUseCaseFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateAutoHomeSecurityStateUseCaseImpl> {

    override fun invoke(): UpdateAutoHomeSecurityStateUseCaseImpl {
        // The repository is read through value, so its wiring comes from the module's
        // updateAutoHomeSecurityStateRepository member.
        return module.updateAutoHomeSecurityStateRepository.value
            .let { UpdateAutoHomeSecurityStateUseCaseImpl(it, module.coroutineContextProvider.get()) }
    }
}
