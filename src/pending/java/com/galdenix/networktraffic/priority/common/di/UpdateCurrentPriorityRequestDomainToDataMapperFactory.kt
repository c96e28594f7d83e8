/*
 * Creates the update request domain-to-data mapper, whose only dependency is the category type
 * domain-to-data mapper.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.UpdateCurrentPriorityRequestDomainToDataMapper

internal class UpdateCurrentPriorityRequestDomainToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<UpdateCurrentPriorityRequestDomainToDataMapper> {

    override fun invoke(): UpdateCurrentPriorityRequestDomainToDataMapper {
        // That category type mapper is read through value, so this mapper gets whatever that
        // member holds.
        return UpdateCurrentPriorityRequestDomainToDataMapper(module.midaNoCategoryTypeDomainToDataMapper.value)
    }
}
