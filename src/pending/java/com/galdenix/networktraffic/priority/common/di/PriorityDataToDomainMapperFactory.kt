/*
 * Creates a new PriorityDataToDomainMapper with no arguments on each invoke.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.PriorityDataToDomainMapper

internal object PriorityDataToDomainMapperFactory : Function0<PriorityDataToDomainMapper> {

    override fun invoke(): PriorityDataToDomainMapper {
        return PriorityDataToDomainMapper()
    }
}
