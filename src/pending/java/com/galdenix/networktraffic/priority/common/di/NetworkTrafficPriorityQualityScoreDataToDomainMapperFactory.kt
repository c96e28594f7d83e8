/*
 * Creates a new NetworkTrafficPriorityQualityScoreDataToDomainMapper with no arguments on every
 * invoke. As an object, it has no module reference.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.NetworkTrafficPriorityQualityScoreDataToDomainMapper

internal object NetworkTrafficPriorityQualityScoreDataToDomainMapperFactory : Function0<NetworkTrafficPriorityQualityScoreDataToDomainMapper> {

    override fun invoke(): NetworkTrafficPriorityQualityScoreDataToDomainMapper {
        return NetworkTrafficPriorityQualityScoreDataToDomainMapper()
    }
}
