/*
 * Creates a PriorityStatusMapper whose only dependency is the module's category data-to-API
 * mapper, read through value.
 */
package com.galdenix.networktraffic.priority.common.di

import app.midano.mapper.PriorityStatusMapper

internal class UpdateCurrentPriorityRequestDataToApiMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<PriorityStatusMapper> {

    override fun invoke(): PriorityStatusMapper {
        return PriorityStatusMapper(module.priorityCategoryDataToApiMapper.value)
    }
}
