/*
 * Assembles DeviceSource and its mapper graph from lazyProvider blocks, where each block calls
 * other providers as functions to get its arguments. Outside collaborators come from the
 * constructor scopes through their extension calls, such as providerD.accessPointSource(), and
 * everything else is built here. Blocks refer to providers declared further down, which they read
 * only when they run, so the declaration order of the properties does not set the build order.
 */
package com.galdenix.wifi.data.di

import cache.CacheProvider
import dependency.DependencyScope
import provider.lazyProvider

/**
 * Builds DeviceSource and the mappers it needs. Only the scope parameters supply outside pieces;
 * every mapper created here is internal, so the providers in this package read it from the module.
 */
internal class DeviceSourceDependencyModule(
    cache: CacheProvider,
    networkClientProvider: DependencyScope,
    providerE: DependencyScope,
    providerD: DependencyScope,
    providerF: DependencyScope,
    providerG: DependencyScope,
    providerH: DependencyScope,
    providerB: DependencyScope,
    providerC: DependencyScope,
    modelProviderD: DependencyScope,
    modelProviderE: DependencyScope,
    modelProviderF: DependencyScope,
    modelProviderG: DependencyScope,
    modelProviderH: DependencyScope,
) {

    /**
     * DeviceSource gets the cache unchanged, the service and top-level mapper from this module,
     * and five helpers from providerD to providerH. The currentTimeProvider from providerG also
     * goes to DeviceModelApiToDataMapper.
     */
    val deviceSource = lazyProvider {
        DeviceSource(
            cache,
            deviceService = deviceService(),
            accessPointSource = providerD.accessPointSource(),
            cloudAccountSource = providerE.cloudAccountSource(),
            networkErrorMessageMapper = providerF.networkErrorMessageMapper(),
            currentTimeProvider = providerG.currentTimeProvider(),
            timeoutSource = providerH.timeoutSource(),
            deviceModelApiToDataMapper = deviceModelApiToDataMapper()
        )
    }
    /**
     * Takes twelve mappers built in this module, the time provider, and five shared model mappers
     * from modelProviderD to modelProviderH. Several of the local mappers are also requested by
     * other mappers below, so changing one affects both paths.
     */
    internal val deviceModelApiToDataMapper = lazyProvider {
        DeviceModelApiToDataMapper(
            deviceGroupModeApiToDataMapper = deviceGroupModeApiToDataMapper(),
            quarantineResponseApiToDataMapper = quarantineResponseApiToDataMapper(),
            leafToRootApiToDevicePodAssociationDataModelMapper = leafToRootApiToDevicePodAssociationDataModelMapper(),
            healthApiToDataMapper = healthApiToDataMapper(),
            deviceAccessZoneApiToDataMapper = deviceAccessZoneApiToDataMapper(),
            deviceTimeoutResponseToStateMapper = deviceTimeoutResponseToStateMapper(),
            deviceFreezeResponseApiToDataMapper = deviceFreezeResponseApiToDataMapper(),
            deviceFreezeResponseApiToEnabledCollectionDataMapper = deviceFreezeResponseApiToEnabledCollectionDataMapper(),
            deviceSteeringApiToDataMapper = deviceSteeringApiToDataMapper(),
            deviceMobilityStateApiToDataMapper = deviceMobilityStateApiToDataMapper(),
            roomAssignmentStateApiToDataMapper = roomAssignmentStateApiToDataMapper(),
            deviceRenameRequestDataToApiMapper = deviceRenameRequestDataToApiMapper(),
            currentTimeProvider = providerG.currentTimeProvider(),
            deviceTypeApiToDataMapper = modelProviderD.deviceTypeApiToDataMapper(),
            deviceConnectionApiToDataMapper = modelProviderE.deviceConnectionApiToDataMapper(),
            deviceIconApiToDataMapper = modelProviderF.deviceIconApiToDataMapper(),
            podApiToPodMapper = modelProviderG.podApiToPodMapper(),
            deviceOwnerApiToDataMapper = modelProviderH.deviceOwnerApiToDataMapper()
        )
    }
    /**
     * Pulls from the same deviceAccessZoneApiToDataMapper provider that DeviceModelApiToDataMapper
     * is given directly.
     */
    internal val deviceGroupModeApiToDataMapper = lazyProvider {
        DeviceGroupModeApiToDataMapper(
            deviceAccessZoneApiToDataMapper()
        )
    }
    internal val quarantineResponseApiToDataMapper = lazyProvider {
        QuarantineResponseApiToDataMapper()
    }
    /**
     * Uses the modelProviderG pod mapper, the same scope call DeviceModelApiToDataMapper makes for
     * its podApiToPodMapper.
     */
    internal val leafToRootApiToDevicePodAssociationDataModelMapper = lazyProvider {
        LeafToRootApiToDevicePodAssociationDataModelMapper(
            podApiToPodMapper = modelProviderG.podApiToPodMapper(),
        )
    }
    internal val healthApiToDataMapper = lazyProvider {
        HealthApiToDataMapper()
    }
    internal val deviceAccessZoneApiToDataMapper = lazyProvider {
        DeviceAccessZoneApiToDataMapper()
    }
    /**
     * Needs both date directions, data-to-API from providerB and API-to-date from providerC; these
     * are the only uses of those two scopes.
     */
    internal val deviceTimeoutResponseToStateMapper = lazyProvider {
        DeviceTimeoutResponseToStateMapper(
            dateDataToApiMapper = providerB.dateDataToApiMapper(),
            dateApiToDateMapper = providerC.dateApiToDateMapper()
        )
    }
    /**
     * Shares the enabled-collection mapper provider with DeviceModelApiToDataMapper, which also
     * receives it as a separate argument.
     */
    internal val deviceFreezeResponseApiToDataMapper = lazyProvider {
        DeviceFreezeResponseApiToDataMapper(
            deviceFreezeResponseApiToEnabledCollectionDataMapper = deviceFreezeResponseApiToEnabledCollectionDataMapper()
        )
    }
    internal val deviceFreezeResponseApiToEnabledCollectionDataMapper = lazyProvider {
        DeviceFreezeResponseApiToEnabledCollectionDataMapper()
    }
    internal val deviceSteeringApiToDataMapper = lazyProvider {
        DeviceSteeringApiToDataMapper()
    }
    /**
     * Likewise shares the room assignment mapper provider with DeviceModelApiToDataMapper.
     */
    internal val deviceMobilityStateApiToDataMapper = lazyProvider {
        DeviceMobilityStateApiToDataMapper(
            roomAssignmentStateApiToDataMapper = roomAssignmentStateApiToDataMapper()
        )
    }
    internal val roomAssignmentStateApiToDataMapper = lazyProvider {
        RoomAssignmentStateApiToDataMapper()
    }
    internal val deviceRenameRequestDataToApiMapper = lazyProvider {
        DeviceRenameRequestDataToApiMapper()
    }

    /**
     * This is the only use of networkClientProvider, and DeviceSource reaches DeviceService
     * through this provider.
     */
    internal val deviceService = lazyProvider {
        DeviceService(networkClientProvider.networkClient())
    }

}
