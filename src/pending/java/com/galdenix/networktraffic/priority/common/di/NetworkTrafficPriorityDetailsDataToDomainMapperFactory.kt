/*
 * Builds the details data-to-domain mapper from five component mappers read from the module: mode,
 * category, home security, person and device.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritydatamapper.NetworkTrafficPriorityDetailsDataToDomainMapper

internal class NetworkTrafficPriorityDetailsDataToDomainMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDetailsDataToDomainMapper> {

    override fun invoke(): NetworkTrafficPriorityDetailsDataToDomainMapper {
        // Each argument is read through value, and the constructor receives them in the mode,
        // category, home security, person, device order shown.
        return NetworkTrafficPriorityDetailsDataToDomainMapper(
            module.midaNoModeDataToDomainMapper.value,
            module.midaNoCategoryDataToDomainMapper.value,
            module.homeSecurityDataToDomainMapper.value,
            module.personDataToDomainMapper.value,
            module.deviceDataToDomainMapper.value
        )
    }
}
