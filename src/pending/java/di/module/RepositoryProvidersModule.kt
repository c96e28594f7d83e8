/*
 * Supplies factory functions that build repositories, mappers, a location source and a motion use
 * case from dependencies passed in by the caller. Every function constructs a new instance on each
 * call, and the object declares no fields, so any single-instance scoping has to come from
 * whatever calls these functions. Several functions construct a concrete class but return an
 * interface or base type. Callers therefore see only NodesRepository, QuarantineDeviceRepository
 * or GetLiveMotionSourcesStateUseCase.
 */
package di.module

import resources.ResourceProvider
import locationsource.LocationSource
import com.galdenix.common.data.torrenix.repository.QuarantineDeviceDataRepository
import com.galdenix.wifi.data.node.repository.NodesSummaryDataRepository
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCaseImpl
import nodemapper.NodeDetailsToNodesSummaryDataToDomainMapper
import nodesource.NodeSource
import networkoptimization.NetworkOptimizationSource
import person.PersonSource
import dependency.Provider
import lte.LteRemoteSource
import featuretype.FeatureTypeMapper
import coroutines.CoroutineContextProvider
import device.DeviceSource
import location.LocationDomainToPresentationMapper
import location.LocationTypeDomainToPresentationMapper
import nodemotion.NodeMotionMapper
import quarantine.QuarantineDeviceRepository
import motionrepository.MeldaRoRepository
import capability.FeatureStateSource
import quarantinemapper.QuarantineDeviceRequestDomainToDataMapper
import quarantinesource.QuarantineDeviceRemoteSource
import noderepository.NodesRepository

object RepositoryProvidersModule : Provider {

    fun provideLocationSource(
        resourceProvider: ResourceProvider
    ): LocationSource {
        return LocationSource()
    }

    /**
     * Returns the use-case interface backed by GetLiveMotionSourcesStateUseCaseImpl. The motion
     * repository and the coroutine context provider are passed by position, so their order must
     * match the implementation's constructor.
     */
    fun provideGetLiveMotionSourcesStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetLiveMotionSourcesStateUseCase {
        return GetLiveMotionSourcesStateUseCaseImpl(meldaRoRepository, coroutineContextProvider)
    }

    /**
     * Builds a LocationDomainToPresentationMapper around the given
     * LocationTypeDomainToPresentationMapper. The result is the wrapping mapper, not the type
     * mapper the function name mentions.
     */
    fun provideLocationTypeDomainToPresentationMapper(
        locationTypeDomainToPresentationMapper: LocationTypeDomainToPresentationMapper
    ): LocationDomainToPresentationMapper {
        return LocationDomainToPresentationMapper(locationTypeDomainToPresentationMapper)
    }

    /**
     * Takes no dependencies; each call returns a fresh NodeMotionMapper, just as
     * provideFeatureTypeMapper does for FeatureTypeMapper.
     */
    fun provideNodeMotionMapper(): NodeMotionMapper {
        return NodeMotionMapper()
    }

    /**
     * Passes seven collaborators to NodesSummaryDataRepository as named arguments, so reordering
     * that constructor's parameters does not break this call. Callers receive the result as
     * NodesRepository.
     */
    fun provideNodesSummaryDataRepository(
        nodeSource: NodeSource,
        lteRemoteSource: LteRemoteSource,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        networkOptimizationSource: NetworkOptimizationSource,
        featureStateSource: FeatureStateSource,
        nodeDetailsToNodesSummaryDataToDomainMapper: NodeDetailsToNodesSummaryDataToDomainMapper
    ): NodesRepository {
        return NodesSummaryDataRepository(
            nodeSource = nodeSource,
            lteRemoteSource = lteRemoteSource,
            personSource = personSource,
            deviceSource = deviceSource,
            networkOptimizationSource = networkOptimizationSource,
            featureStateSource = featureStateSource,
            nodeDetailsToNodesSummaryDataToDomainMapper = nodeDetailsToNodesSummaryDataToDomainMapper
        )
    }

    fun provideFeatureTypeMapper(): FeatureTypeMapper {
        return FeatureTypeMapper()
    }

    /**
     * DeviceSource is a parameter here and also in provideNodesSummaryDataRepository; whether both
     * repositories share one instance depends on the caller.
     */
    fun provideQuarantineDeviceDataRepository(
        remoteDataSource: QuarantineDeviceRemoteSource,
        deviceSource: DeviceSource,
        quarantineDeviceRequestDomainToDataMapper: QuarantineDeviceRequestDomainToDataMapper
    ): QuarantineDeviceRepository {
        return QuarantineDeviceDataRepository(
            remoteDataSource = remoteDataSource,
            deviceSource = deviceSource,
            quarantineDeviceRequestDomainToDataMapper = quarantineDeviceRequestDomainToDataMapper
        )
    }

}
