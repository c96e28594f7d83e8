/*
 * Tells Dagger how to build repositories, a data source, mappers, a use case and a polling
 * controller. Each @Provides method takes its dependencies from the graph as parameters and hands
 * them to one constructor. Dagger matches every parameter by its declared type, not its name, and
 * must find a binding for each one or the component fails to compile. Several methods return a
 * type other than the class they construct, so consumers inject that type while the concrete class
 * is picked here. No method carries a scope annotation, so Dagger calls it again for every
 * request.
 */
package app.di.repositories

import motion.MotionRepository
import motion.RoomRepository
import node.NodeSource
import wifipassword.AccessZoneApiToDataMapper
import wifipassword.AccessZonePasswordApiToDataMapper
import wifi.mapper.LteApiSource
import wifi.mapper.LteDataSource
import wifi.mapper.LteServiceSource
import wifipassword.NodeDetailsDataToDomainMapper
import wifi.mapper.ResultPairMapper
import wifi.mapper.ScheduleDataToDomainMapper
import wifi.mapper.WifiDataSource
import com.galdenix.motion.data.repository.MotionDataRepository
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.cellular.RequiredLteNodeGatewayTransitionDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordDataSource
import com.galdenix.wifi.data.wifinetwork.datasource.remote.WifiPasswordService
import com.galdenix.wifi.domain.timeout.usecase.device.GetDeviceTimeoutUseCase
import com.galdenix.wifi.domain.timeout.usecase.device.GetDeviceTimeoutUseCaseImpl
import dagger.Module
import dagger.Provides
import wifipolling.WifiPollingController
import transitionmapper.LteNodeGatewayTransitionDomainMapper
import transitionmapper.RequiredNodeGatewayTransitionStateDataToDomainMapper
import dashboard.DashboardRepository
import devicetimeout.DeviceTimeoutRepositoryHolder
import injection.Provider
import lte.LteRemoteSource
import systemnetwork.SystemNetworkRepository
import persistence.PrimitivePersistenceDataAccessor
import coroutines.CoroutineContextProvider
import app.person.mapper.AccessTypeDataModelToDomainMapper
import app.person.mapper.AccountStatusDataModelToDomainMapper
import personmapper.CheckIsPersonProfileDefaultMapper
import app.person.mapper.PersonDataToDomainModelMapper
import app.person.mapper.ProfileDataToDomainMapper
import transitionrepository.RequiredLteNodeGatewayTransitionRepository
import locationcapability.LocationCapabilityMapper
import locationcapability.LocationCapabilityTypeDataToDomainMapper
import locationcapability.LocationCapabilityUnsupportedReasonDataToDomainMapper
import networkmode.NetworkModeSource
import person.PersonRepository
import timeout.DeviceTimeoutRepository
import cloudconfiguration.CloudConfigurationAccessor
import motiondetection.MotionDetectionStateSource
import motionlocal.DeviceAssignmentToRoomUserPreferenceLocalSource
import motionlocal.MotionLocalSource
import mapping.DeviceDataToDeviceApiMapper
import mapping.DeviceDetailsMapper
import mapping.FeatureConfigurationApiMapper
import mapping.MotionDetectionStateToApiMapper
import mapping.MotionDetectionStateToDataMapper
import meldaro.MeldaRoRemoteSource
import motionremote.MotionRemoteSource
import wifi.motion.errors.MeldaRoDomainErrorMapper
import accesszone.WifiPasswordCreateAccessZoneRequestDataToApiMapper

/**
 * Provides repositories, data sources, mappers and use cases.
 */
@Module
object DataModule : Provider {

    /**
     * Binds MotionRepository to MotionDataRepository, so every class that injects MotionRepository
     * receives one built from these fifteen dependencies, including the person and room
     * repositories and a coroutine context provider.
     */
    @Provides
    fun createMotionDataRepository(
        systemNetworkRepository: SystemNetworkRepository,
        motionRemoteSource: MotionRemoteSource,
        meldaRoRemoteSource: MeldaRoRemoteSource,
        motionDetectionStateSource: MotionDetectionStateSource,
        motionLocalSource: MotionLocalSource,
        motionDetectionDataToDomainMapper : MotionDetectionStateToApiMapper,
        motionDetectionStateDomainToDataMapper : MotionDetectionStateToDataMapper,
        motionDeviceToUnassignedStationaryDataToDomainMapper : DeviceDataToDeviceApiMapper,
        motionDeviceDataToDomainMapper: DeviceDetailsMapper,
        meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper,
        deviceAssignmentToRoomUserPreferenceLocalSource: DeviceAssignmentToRoomUserPreferenceLocalSource,
        personRepository: PersonRepository,
        roomRepository: RoomRepository,
        coroutineContextProvider: CoroutineContextProvider,
        modifyMotionDetectionDeviceDomainToDataMapper: FeatureConfigurationApiMapper
    ): MotionRepository {
        // These arguments are positional, so their order alone decides which constructor parameter
        // each one fills. It differs from the order of this method's parameters:
        // deviceAssignmentToRoomUserPreferenceLocalSource is the eleventh parameter above but goes
        // fifth here, and motionLocalSource goes tenth. Swapping two arguments still compiles if
        // they happen to fit each other's parameter types, so this order must be kept in step with
        // the constructor.
        return MotionDataRepository(
            systemNetworkRepository,
            motionRemoteSource,
            meldaRoRemoteSource,
            motionDetectionStateSource,
            deviceAssignmentToRoomUserPreferenceLocalSource,
            motionDeviceToUnassignedStationaryDataToDomainMapper,
            motionDeviceDataToDomainMapper,
            motionDetectionDataToDomainMapper,
            motionDetectionStateDomainToDataMapper,
            motionLocalSource,
            meldaRoDataToDomainExceptionMapper,
            personRepository,
            roomRepository,
            coroutineContextProvider,
            modifyMotionDetectionDeviceDomainToDataMapper
        )
    }

    /**
     * Builds the person data-to-domain mapper from four sub-mappers for profile, account status,
     * access type and the default-profile check; it returns the concrete class, so consumers
     * inject PersonDataToDomainModelMapper itself.
     */
    @Provides
    fun createProfileDataMapper(
        profileDataToDomainModelMapper: ProfileDataToDomainMapper,
        accountStatusDataToDomainModelMapper: AccountStatusDataModelToDomainMapper,
        accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper,
        checkIsPersonProfileDefaultMapper: CheckIsPersonProfileDefaultMapper
    ): PersonDataToDomainModelMapper {
        // Positional arguments in the same order as this method's parameters, so each sub-mapper
        // reaches the constructor slot matching its position.
        return PersonDataToDomainModelMapper(
            profileDataToDomainModelMapper,
            accountStatusDataToDomainModelMapper,
            accessTypeDataToDomainModelMapper,
            checkIsPersonProfileDefaultMapper
        )
    }

    /**
     * Exposes GetDeviceTimeoutUseCaseImpl under the GetDeviceTimeoutUseCase type. Dagger must
     * still resolve a DeviceTimeoutRepositoryHolder before it can build this binding, so that
     * holder has to be available in the graph wherever the use case is injected.
     */
    @Provides
    fun provideGetDeviceTimeoutUseCase(
        deviceTimeoutRepositoryHolder: DeviceTimeoutRepositoryHolder,
        coroutineContextProvider: CoroutineContextProvider,
        deviceTimeoutRepository: DeviceTimeoutRepository
    ): GetDeviceTimeoutUseCase {
        // The holder is required here but not used to build the use case.
        return GetDeviceTimeoutUseCaseImpl(
            deviceTimeoutRepository = deviceTimeoutRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * Binds RequiredLteNodeGatewayTransitionRepository to
     * RequiredLteNodeGatewayTransitionDataRepository, which receives the node, LTE remote,
     * remaining-time polling, LTE enablement, network mode, exit-onboarding, state mapper,
     * transition mapper and cloud configuration dependencies.
     */
    @Provides
    fun createRequiredLteNodeGatewayTransitionRepository(
        nodeSource: NodeSource,
        lteRemoteSource: LteRemoteSource,
        remainingTimePollingService: RemainingTimePollingService,
        lteServiceEnablementSource: LteServiceEnablementSource,
        networkModeSource: NetworkModeSource,
        exitOnboardingRoutine: ExitOnboardingRoutine,
        requiredNodeGatewayTransitionStateDataToDomainMapper: RequiredNodeGatewayTransitionStateDataToDomainMapper,
        lteNodeGatewayTransitionDomainMapper: LteNodeGatewayTransitionDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): RequiredLteNodeGatewayTransitionRepository {
        // Named arguments tie each value to the constructor parameter of the same name, so their
        // order here carries no meaning, and a renamed constructor parameter becomes a compile
        // error rather than a silent mismatch.
        return RequiredLteNodeGatewayTransitionDataRepository(
            nodeSource = nodeSource,
            lteRemoteSource = lteRemoteSource,
            remainingTimePollingService = remainingTimePollingService,
            lteServiceEnablementSource = lteServiceEnablementSource,
            networkModeSource = networkModeSource,
            exitOnboardingRoutine = exitOnboardingRoutine,
            requiredNodeGatewayTransitionStateDataToDomainMapper = requiredNodeGatewayTransitionStateDataToDomainMapper,
            lteNodeGatewayTransitionDomainMapper = lteNodeGatewayTransitionDomainMapper,
            cloudConfigurationAccessor = cloudConfigurationAccessor
        )
    }

    /**
     * Binds DashboardRepository to WifiPasswordDataSource, so code injecting DashboardRepository
     * gets this source; Dagger looks up each parameter by its type, whatever the parameter is
     * called.
     */
    @Provides
    fun createWifiPasswordDataSource(
        cache: Cache,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        wifiPasswordService: WifiPasswordService,
        wifiDashboardApiToDataMapper: NodeDetailsDataToDomainMapper,
        accessZonePasswordApiToDataMapper: AccessZonePasswordApiToDataMapper,
        wifiPasswordCreateRequestDataToApiMapper: LteDataSource,
        wifiPasswordUpdateRequestDataToApiMapper: LteApiSource,
        wifiPasswordDeleteRequestDataToApiMapper: LteServiceSource,
        passwordInvitationApiToDataModelMapper: ScheduleDataToDomainMapper,
        wifiPasswordCreateAccessZoneRequestDataToApiMapper: WifiPasswordCreateAccessZoneRequestDataToApiMapper,
        passwordInvitationRequestDataToApiMapper: ResultPairMapper,
        accessZoneRequestDataToApiMapper: WifiDataSource,
        accessZoneApiToDataMapper: AccessZoneApiToDataMapper,
    ): DashboardRepository {
        // Passed by name, so listing passwordInvitationRequestDataToApiMapper before
        // wifiPasswordCreateAccessZoneRequestDataToApiMapper here, the reverse of the parameter
        // order above, changes nothing.
        return WifiPasswordDataSource(
            cache = cache,
            primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
            wifiPasswordService = wifiPasswordService,
            wifiDashboardApiToDataMapper = wifiDashboardApiToDataMapper,
            accessZonePasswordApiToDataMapper = accessZonePasswordApiToDataMapper,
            wifiPasswordCreateRequestDataToApiMapper = wifiPasswordCreateRequestDataToApiMapper,
            wifiPasswordUpdateRequestDataToApiMapper = wifiPasswordUpdateRequestDataToApiMapper,
            wifiPasswordDeleteRequestDataToApiMapper = wifiPasswordDeleteRequestDataToApiMapper,
            passwordInvitationApiToDataModelMapper = passwordInvitationApiToDataModelMapper,
            passwordInvitationRequestDataToApiMapper = passwordInvitationRequestDataToApiMapper,
            wifiPasswordCreateAccessZoneRequestDataToApiMapper = wifiPasswordCreateAccessZoneRequestDataToApiMapper,
            accessZoneRequestDataToApiMapper = accessZoneRequestDataToApiMapper,
            accessZoneApiToDataMapper = accessZoneApiToDataMapper
        )
    }

    /**
     * Needs no dependencies. Being unscoped, it yields a new WifiPollingController for every
     * injection point, so two classes that inject it do not share one instance or whatever state
     * it holds.
     */
    @Provides
    fun createWifiPollingController(): WifiPollingController {
        return WifiPollingController()
    }

    /**
     * Builds LocationCapabilityMapper from the mappers for unsupported reasons and capability
     * types, returning the concrete class under its own type.
     */
    @Provides
    fun createLocationCapabilityMapper(
        locationCapabilityUnsupportedReasonDataToDomainMapper: LocationCapabilityUnsupportedReasonDataToDomainMapper,
        locationCapabilityTypeDataToDomainMapper: LocationCapabilityTypeDataToDomainMapper
    ): LocationCapabilityMapper {
        return LocationCapabilityMapper(
            locationCapabilityUnsupportedReasonDataToDomainMapper = locationCapabilityUnsupportedReasonDataToDomainMapper,
            locationCapabilityTypeDataToDomainMapper = locationCapabilityTypeDataToDomainMapper
        )
    }
}
