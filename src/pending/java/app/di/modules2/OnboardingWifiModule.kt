/*
 * Constructs onboarding and gateway-setup collaborators. These are network services, data
 * repositories, the exit-onboarding and motion-alerts use cases, and mappers for location types,
 * summaries and quarantine requests. Repositories and use cases are built as concrete classes but
 * returned as their abstract types, which is what consumers receive. Nothing is cached here: each
 * method calls one constructor and returns the new object, so any reuse depends on the caller. The
 * gateway-claiming repository is the widest, combining remote, local, settings, location,
 * system-network and mDNS sources with two network mappers.
 */
package app.di.modules2

import app.mapper.NodeConnectionMapper
import app.mapping3.SummaryMapper
import com.galdenix.business.data.systemnetwork.SystemNetworkSource
import com.galdenix.common.data.gatewayclaiming.repository.GatewayClaimingDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCase
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.node.repository.GateWaySetupDataRepository
import com.galdenix.wifi.data.node.repository.RenamedNodesDataRepository
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCaseImpl
import coroutines.CoroutineContextProvider
import currentlocation.CurrentLocationSource
import app.prefs2.SettingsSource
import gatewayclaiming.GatewayClaimingRepository
import gatewaylocal.GatewayLocalDataSource
import gatewaynetwork.GatewayNetworkDataToDomainMapper
import gatewaynetwork.GatewayNetworkRequestDomainToDataMapper
import gatewayremote.GatewayMdnsLocationIdDataRemoteSource
import gatewayremote.GatewayRemoteDataSource
import location.LocationTypePresentationToDomainMapper
import noderemote.NodeRemoteSource
import quarantine.QuarantineDeviceDomainToDataMapper
import quarantine.QuarantineDeviceReasonDomainToDataMapper
import renamednodes.RenamedNodesRepository
import resources.ResourceProvider
import meldaro.MeldaRoRepository

object OnboardingWifiModule : dk1.a_2 {

    /**
     * A DeviceService is built from the given NetworkClient alone.
     */
    @JvmStatic
    fun provideDeviceService(networkClient: NetworkClient): DeviceService =
        DeviceService(networkClient)

    /**
     * The setup repository is built from the node remote source alone.
     */
    @JvmStatic
    fun provideGateWaySetupDataRepository(
        nodeRemoteSource: NodeRemoteSource
    ): GateWaySetupDataRepository = GateWaySetupDataRepository(
        nodeRemoteSource
    )

    /**
     * Returned as ExitOnboardingUseCase; the routine and context provider go to the Impl
     * constructor in that order.
     */
    @JvmStatic
    fun provideExitOnboardingUseCase(
        exitOnboardingRoutine: ExitOnboardingRoutine,
        coroutineContextProvider: CoroutineContextProvider
    ): ExitOnboardingUseCase = ExitOnboardingUseCaseImpl(
        exitOnboardingRoutine,
        coroutineContextProvider
    )

    @JvmStatic
    fun provideLocationTypePresentationToDomainMapper(): LocationTypePresentationToDomainMapper =
        LocationTypePresentationToDomainMapper()

    @JvmStatic
    fun provideSummaryMapper(): SummaryMapper = SummaryMapper()

    /**
     * RenamedNodesDataRepository is exposed as RenamedNodesRepository; the mapper parameter is
     * typed NodeConnectionMapper and is passed second.
     */
    @JvmStatic
    fun provideRenamedNodesDataRepository(
        nodeRemoteSource: NodeRemoteSource, nodeDataToRenamedNodeDomainMapper: NodeConnectionMapper
    ): RenamedNodesRepository = RenamedNodesDataRepository(nodeRemoteSource, nodeDataToRenamedNodeDomainMapper)

    /**
     * Same shape as the other MeldaRo-backed use cases: repository first, context provider second,
     * exposed as the use-case type.
     */
    @JvmStatic
    fun provideGetMotionAlertsStateUseCase(
        meldaRoRepository: MeldaRoRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetMotionAlertsStateUseCase =
        GetMotionAlertsStateUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider
        )

    /**
     * Built from the remote, local, settings, current-location, system-network and mDNS
     * location-id sources plus the network data and request mappers, passed by position in that
     * order.
     */
    @JvmStatic
    fun provideGatewayClaimingDataRepository(
        resourceProvider: ResourceProvider,
        remoteDataSource: GatewayRemoteDataSource,
        localDataSource: GatewayLocalDataSource,
        customerLocalDataSource: SettingsSource,
        currentLocationSource: CurrentLocationSource,
        systemNetworkSource: SystemNetworkSource,
        gatewayMdnsLocationIdDataRemoteSource: GatewayMdnsLocationIdDataRemoteSource,
        gatewayNetworkDataToDomainMapper: GatewayNetworkDataToDomainMapper,
        gatewayNetworkRequestDomainToDataMapper: GatewayNetworkRequestDomainToDataMapper
    ): GatewayClaimingRepository = GatewayClaimingDataRepository(
        remoteDataSource,
        localDataSource,
        customerLocalDataSource,
        currentLocationSource,
        systemNetworkSource,
        gatewayMdnsLocationIdDataRemoteSource,
        gatewayNetworkDataToDomainMapper,
        gatewayNetworkRequestDomainToDataMapper
    )

    /**
     * Despite its name, this builds the QuarantineDeviceDomainToDataMapper, giving it the reason
     * mapper as its only constructor argument.
     */
    @JvmStatic
    fun provideQuarantineDeviceReasonMapper(
        quarantineDeviceReasonDomainToDataMapper: QuarantineDeviceReasonDomainToDataMapper
    ): QuarantineDeviceDomainToDataMapper = QuarantineDeviceDomainToDataMapper(quarantineDeviceReasonDomainToDataMapper)
}
