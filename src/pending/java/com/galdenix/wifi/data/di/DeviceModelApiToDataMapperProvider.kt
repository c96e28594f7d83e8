/*
 * Assembles the device model mapper from fourteen collaborators: eight come from the shared device
 * source module and six from separately injected dependency scopes. Every one of them is fetched
 * with value() inside invoke, not in the constructor, so the module and scopes only have to be
 * able to supply their values by the time this provider is first invoked.
 */
package com.galdenix.wifi.data.di

import dependency.DependencyScope
import devicemapping.DeviceModelApiToDataMapper

/**
 * The six scope parameters cover the mappers that this provider does not read from the module;
 * despite the Provider suffix, each is a DependencyScope read through value().
 */
internal class DeviceModelApiToDataMapperProvider(
    private val module: DeviceSourceDependencyModule,
    private val localDateTimeToLongMapperProvider: DependencyScope,
    private val protectionStateApiToDataMapperProvider: DependencyScope,
    private val personNetworkIdProviderProvider: DependencyScope,
    private val idValuePairToDataMapperProvider: DependencyScope,
    private val connectionMediumDataMapperProvider: DependencyScope,
    private val quarantineStatusApiToDataMapperProvider: DependencyScope
) : () -> Any {

    /**
     * Arguments are passed by name, so their order here need not follow the constructor's
     * parameter order, and adding one means adding another named entry.
     */
    override fun invoke() =
        DeviceModelApiToDataMapper(
            deviceGroupModeApiToDataMapper = module.deviceGroupModeApiToDataMapper.value(),
            localDateTimeToLongMapper = localDateTimeToLongMapperProvider.value(),
            podAssociationMapper = module.leafToRootApiToDevicePodAssociationDataModelMapper.value(),
            healthApiToDataMapper = module.healthApiToDataMapper.value(),
            timeoutStateMapper = module.deviceTimeoutResponseToStateMapper.value(),
            accessZoneTypeDataMapper = module.deviceAccessZoneApiToDataMapper.value(),
            protectionStateMapper = protectionStateApiToDataMapperProvider.value(),
            personNetworkIdProvider = personNetworkIdProviderProvider.value(),
            idValuePairToDataMapper = idValuePairToDataMapperProvider.value(),
            deviceFreezeApiToDataMapper = module.deviceFreezeResponseApiToDataMapper.value(),
            deviceSteeringApiToDataMapper = module.deviceSteeringApiToDataMapper.value(),
            connectionMediumDataMapper = connectionMediumDataMapperProvider.value(),
            deviceMobilityStateDataMapper = module.deviceMobilityStateApiToDataMapper.value(),
            quarantineStatusApiToDataMapper = quarantineStatusApiToDataMapperProvider.value()
        )

}
