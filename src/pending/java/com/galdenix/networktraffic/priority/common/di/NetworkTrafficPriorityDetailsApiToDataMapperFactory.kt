/*
 * Creates the priority details API-to-data mapper from four module mappers, covering home
 * security, category, person and device.
 */
package com.galdenix.networktraffic.priority.common.di

import networkprioritymapper.NetworkTrafficPriorityDetailsApiToDataMapper

internal class NetworkTrafficPriorityDetailsApiToDataMapperFactory(private val module: NetworkTrafficPriorityDependencyModule) : Function0<NetworkTrafficPriorityDetailsApiToDataMapper> {

    override fun invoke(): NetworkTrafficPriorityDetailsApiToDataMapper {
        // All four mappers are read through value and passed in this order: home security,
        // category, person, then device.
        return NetworkTrafficPriorityDetailsApiToDataMapper(module.homeSecurityApiToDataMapper.value, module.categoryApiToDataMapper.value, module.midaNoPersonApiToDataMapper.value, module.midaNoDeviceApiToDataMapper.value)
    }
}
