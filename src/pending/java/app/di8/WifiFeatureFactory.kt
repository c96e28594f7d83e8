/*
 * Builds gateway detection, device quarantine, onboarding configuration, motion summary, node
 * details, exception mapping and location onboarding objects. Each builder receives its
 * collaborators from the caller and passes them positionally to one constructor, so a changed
 * constructor signature must be mirrored here in the same order. Several builders widen the return
 * type to an interface, so callers depend only on that contract. Two mappers take no dependencies
 * at all, and no builder keeps state, so every call returns a fresh instance.
 */
package app.di8

import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService
import com.galdenix.motion.data.repository.DorviRenSummaryDataRepository
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCase
import com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCaseImpl
import com.galdenix.onboarding.domain.usecase.DetectGatewayUseCase
import com.galdenix.onboarding.domain.usecase.DetectGatewayUseCaseImpl
import com.galdenix.wifi.data.node.repository.NodeDetailsDataRepository
import com.galdenix.wifi.data.meldaro.datasource.local.MeldaRoLocalDataSource
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import com.galdenix.wifi.domain.person.usecase.GetPersonWithTorreNixSettingsUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonWithTorreNixSettingsUseCaseImpl
import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.mapper.NodeDetailsDataToDomainMapper
import persistence.PrimitivePersistenceDataAccessor
import featurestate.FeatureStateSource
import mapping.DorviRenSummaryDataToDomainMapper
import app.mappers.MeldaRoSourcesToDatabaseMapper
import devicestatus.DeviceStatusMapper
import location.LocationPresentationToDomainMapper
import location.LocationTypePresentationToDomainMapper
import nodes.DetectNodesRepository
import permissions.LocationPermissionRepository
import permissions.BluetoothRepository
import locationstate.LocationStateRepository
import subscription.SubscriptionRepository
import gatewaysetup.GatewayConnectSetupRepository
import partner.PartnerRepository
import coroutines.CoroutineContextProvider
import motion.MotionRepository
import motion.MotionDevicesSummaryRepository
import settings.SettingsMapper
import person.PersonRepository
import config.ConfigSaver
import device.DeviceSource
import wifi.motion.errors.MeldaRoDomainErrorMapper
import persondata.PersonSource
import forcegraph.ForceGraphSource
import networkaccess.NetworkAccessSource
import freezeschedule.FreezeScheduleSource
import systemnetwork.SystemNetworkDataSource
import noderemote.NodeRemoteSource
import cloudconfig.CloudConfigurationAccessor
import exceptions.DomainToPresentationExceptionMapper
import quarantineapi.QuarantineDeviceRequestDataToApiMapper
import quarantine.QuarantineDeviceRepository
import cloud.pritatec.CloudConfigProvider
import onboardingconfig.OnboardingConfigRepository
import jalrolio.protection.DomainExceptionToPresentationExceptionMapper
import time.TimeProvider
import node.NodeDetailsRepository
import wifimotionlocal.MeldaRoLocalSource
import inject.Provider

/**
 * Holds no instance state; all builders sit in the companion object.
 */
class WifiFeatureFactory : Provider {
    companion object {
        /**
         * Eight dependencies, seven repositories and then the context provider, are forwarded in
         * declared order; the repositories cover node detection, location permission and state,
         * Bluetooth, subscription, gateway connect setup and partner data.
         */
        @JvmStatic
        fun getDetectGatewayUseCase(
            detectNodesRepository: DetectNodesRepository,
            locationPermissionRepository: LocationPermissionRepository,
            locationStateRepository: LocationStateRepository,
            bluetoothRepository: BluetoothRepository,
            subscriptionRepository: SubscriptionRepository,
            gatewayConnectSetupRepository: GatewayConnectSetupRepository,
            partnerRepository: PartnerRepository,
            coroutineContextProvider: CoroutineContextProvider,
        ): DetectGatewayUseCase = DetectGatewayUseCaseImpl(
            detectNodesRepository,
            locationPermissionRepository,
            locationStateRepository,
            bluetoothRepository,
            subscriptionRepository,
            gatewayConnectSetupRepository,
            partnerRepository,
            coroutineContextProvider
        )

        /**
         * Returns the concrete QuarantineDeviceRepository rather than an interface, built from the
         * QuarantineDeviceService and a mapper from request data to the API form.
         */
        @JvmStatic
        fun getQuarantineDeviceRepository(
            quarantineDeviceService: QuarantineDeviceService,
            quarantineDeviceRequestDataToApiMapper: QuarantineDeviceRequestDataToApiMapper
        ): QuarantineDeviceRepository = QuarantineDeviceRepository(
            quarantineDeviceService,
            quarantineDeviceRequestDataToApiMapper
        )

        /**
         * The name mentions CloudConfigProvider, but callers receive it typed as
         * OnboardingConfigRepository; the only input is the cloud configuration accessor.
         */
        @JvmStatic
        fun getCloudConfigProvider(
            cloudConfigurationAccessor: CloudConfigurationAccessor,
        ): OnboardingConfigRepository = CloudConfigProvider(
            cloudConfigurationAccessor
        )

        /**
         * Takes no inputs and builds a new DeviceStatusMapper on each call.
         */
        @JvmStatic
        fun getDeviceStatusMapper(): DeviceStatusMapper = DeviceStatusMapper()

        /**
         * The parameter named meldaRoDataToDomainExceptionMapper is a
         * MeldaRoDomainErrorMapper. It is passed second, between the device source and the
         * summary mapper, in the order the repository constructor takes them.
         */
        @JvmStatic
        fun getDorviRenSummaryDataRepository(
            deviceSource: DeviceSource,
            meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper,
            dorviRenSummaryDataToDomainMapper: DorviRenSummaryDataToDomainMapper
        ): MotionDevicesSummaryRepository = DorviRenSummaryDataRepository(
            deviceSource,
            meldaRoDataToDomainExceptionMapper,
            dorviRenSummaryDataToDomainMapper
        )

        /**
         * Returned as MeldaRoLocalSource, so callers never depend on the concrete
         * MeldaRoLocalDataSource. The TimeProvider comes from the caller and is not created
         * here.
         */
        @JvmStatic
        fun getMeldaRoLocalDataSource(
            primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
            timeProvider: TimeProvider,
            meldaRoSourcesToDatabaseMapper: MeldaRoSourcesToDatabaseMapper,
        ): MeldaRoLocalSource = MeldaRoLocalDataSource(
            primitivePersistenceDataAccessor,
            timeProvider,
            meldaRoSourcesToDatabaseMapper
        )

        /**
         * The location mapper is constructed around a location type mapper supplied by the caller,
         * passed unchanged as its single argument.
         */
        @JvmStatic
        fun getLocationPresentationToDomainMapper(
            locationTypePresentationToDomainMapper: LocationTypePresentationToDomainMapper
        ): LocationPresentationToDomainMapper = LocationPresentationToDomainMapper(
            locationTypePresentationToDomainMapper
        )

        /**
         * Ten collaborators are forwarded in declared order: eight sources (device, person, force
         * graph, network access, freeze schedule, system network, node remote, feature state),
         * then the node details mapper and the cloud configuration accessor. The result is exposed
         * as NodeDetailsRepository, the type OnboardingFeatureFactory.getNodeDetailsUseCase
         * consumes; the parameter systemNetworkSource is a SystemNetworkDataSource.
         */
        @JvmStatic
        fun getNodeDetailsDataRepository(
            deviceSource: DeviceSource,
            personSource: PersonSource,
            forceGraphSource: ForceGraphSource,
            networkAccessSource: NetworkAccessSource,
            freezeScheduleSource: FreezeScheduleSource,
            systemNetworkSource: SystemNetworkDataSource,
            nodeRemoteSource: NodeRemoteSource,
            featureStateSource: FeatureStateSource,
            nodeDetailsDataToDomainMapper: NodeDetailsDataToDomainMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor
        ): NodeDetailsRepository = NodeDetailsDataRepository(
            deviceSource,
            personSource,
            forceGraphSource,
            networkAccessSource,
            freezeScheduleSource,
            systemNetworkSource,
            nodeRemoteSource,
            featureStateSource,
            nodeDetailsDataToDomainMapper,
            cloudConfigurationAccessor,
        )

        /**
         * Builds the jalrolio.protection exception mapper around the general
         * DomainToPresentationExceptionMapper given by the caller.
         */
        @JvmStatic
        fun getDomainExceptionToPresentationExceptionMapper(
            generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
        ): DomainExceptionToPresentationExceptionMapper = DomainExceptionToPresentationExceptionMapper(
            generalDomainToPresentationExceptionMapper
        )

        /**
         * Repository first, then context provider, the opposite of the order used for
         * ModifyMotionDetectionStateUseCaseImpl in NetworkFeatureFactory.
         */
        @JvmStatic
        fun getEnableLiveMotionStreamingUseCase(
            motionRepository: MotionRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): EnableLiveMotionStreamingUseCase = EnableLiveMotionStreamingUseCaseImpl(
            motionRepository,
            coroutineContextProvider
        )

        /**
         * Person repository and context provider go to the use case in parameter order.
         */
        @JvmStatic
        fun getPersonWithTorreNixSettingsUseCase(
            personRepository: PersonRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetPersonWithTorreNixSettingsUseCase = GetPersonWithTorreNixSettingsUseCaseImpl(
            personRepository,
            coroutineContextProvider
        )

        /**
         * Dependency-free; a new SettingsMapper per call.
         */
        @JvmStatic
        fun getSettingsMapper(): SettingsMapper = SettingsMapper()

        /**
         * The parameter named onBoardingRepository is a ConfigSaver; it and the
         * LocationStartupResolver are passed in that order to the resolver's constructor.
         */
        @JvmStatic
        fun getLocationOnboardingStateResolver(
            onBoardingRepository: ConfigSaver,
            locationStartupResolver: LocationStartupResolver,
        ): LocationOnboardingStateResolver = LocationOnboardingStateResolver(
            onBoardingRepository,
            locationStartupResolver,
        )
    }
}
