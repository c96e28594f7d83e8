/*
 * Creates the person data-to-domain mapper from the priority mapper and the device mapper held by
 * the module.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.PersonDataToDomainMapper

internal class PersonDataToDomainMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<PersonDataToDomainMapper> {

    override fun invoke(): PersonDataToDomainMapper {
        // Both mappers are read through value, with the priority mapper passed before the device
        // mapper.
        return PersonDataToDomainMapper(
            module.priorityDataToDomainMapper.value,
            module.deviceDataToDomainMapper.value
        )
    }
}
