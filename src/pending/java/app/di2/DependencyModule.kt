/*
 * Wires repositories, use cases, data sources and mappers by hand: each provide function takes its
 * collaborators as parameters, passes them to one constructor and returns the result under the
 * declared type. That type is often an interface, so callers never see the concrete Impl class.
 * The object holds no properties and caches nothing, so each call builds a new instance and the
 * caller decides how long it lives. Several providers need objects that other providers here
 * build; for example, the LTE usage summary use case takes the internet usage summary repository.
 * The caller must therefore build the inner pieces first and pass them in.
 */
package app.di2

import app.node.presentation.NodeTypeDomainToPresentationModelMapper
import app.node.presentation.IpSubnetRepository
import app.node.presentation.NodeTypeConnectionStrengthMapper
import app.valvador.mapper.DeviceBrandDomainMapper
import app.ipaddress.IpAddressMapper
import app.lte.mapper.ConnectionStateMapper
import app.lte.mapper.LteBooleanFlagMapper
import app.lte.mapper.LteNetworkBackupStateDataToDomainMapper
import app.lte.mapper.LteNetworkStatusDataToDomainMapper
import app.lte.mapper.SpeedCheckResultMapper
import app.login.mapper.DomainExceptionRouter
import app.login.mapper.PresentationExceptionMapper
import app.mapper.BleModeDomainToDataMapper
import app.mapper.BuyNodeUrlMapper
import app.mapper.DomainExceptionMapper
import app.mapper.NodeConfigurationDataToDomainMapper
import app.mapper.NodeDetailsDataToDomainMapper
import app.mapper.NodeDetailsToNodeMapper
import app.mapper.ShopUrlSource
import app.mappers.DefaultSettingsProvider
import app.mappers.MeldaRoDetectionDeviceMapper
import app.mappers.MeldaRoDetectionDeviceModelDataToDomainMapper
import app.mappers.MeldaRoSensitivityMapper
import app.networkaccess.data.DomainToDataNetworkAccessMapper
import com.galdenix.motion.domain.usecase.GetMotionDeviceRoomAssignmentSummaryUseCase
import com.galdenix.motion.domain.usecase.GetMotionDeviceRoomAssignmentSummaryUseCaseImpl
import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.repository.OnboardingPlacementTipsDataRepository
import com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCase
import com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCaseImpl
import com.galdenix.residential.data.location.repository.DeleteLocationDataRepository
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl
import com.galdenix.wifi.data.lte.repository.InternetUsageSummaryDataRepository
import com.galdenix.wifi.data.node.repository.NodeDataRepository
import com.galdenix.wifi.data.polling.RemainingTimePollingService
import com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCase
import com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCaseImpl
import com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCaseImpl
import app.hostaddress.HostAddressTypeDomainToPresentationMapper
import app.hostaddress.HostAddressTypePresentationMapper
import app.di.Provider
import app.lte.source.IspSource
import app.lte.source.IspSpeedCheckSource
import app.lte.source.LteRemoteSource
import app.node.remote.NodeRemoteSource
import app.systemnetwork.SystemNetworkDataSource
import app.defaults.StatelessMapper
import app.profile.LocationProfileProvider
import app.persistence.PrimitivePersistenceAccessor
import app.persistence.PrimitivePersistenceDataAccessor
import app.coroutines.CoroutineContextProvider
import app.exception.DomainToPresentationExceptionMapper
import app.device.DeviceSource
import app.onboarding.OnboardingPlacementTipsRepository
import app.onboarding.RequiredLteNodeGatewayTransitionRepository
import app.location.DeleteLocationRepository
import json.primitive.JsonPrimitiveSource
import app.internetusage.InternetUsageSummaryRepository
import app.personaccess.PersonAccessRightsRepository
import app.securitysettings.AllDevicesSecuritySettingsDomainToPresentationMapper
import locationcontrol.LocationListStore
import config.ConfigSaver
import repository.CacheRepository
import app.motion.MotionRepository
import app.motion.RoomRepository
import app.node.source.NodeSource
import app.usagesummary.UsageSummaryDomainToPresentationMapper
import app.node.mapper.NodeBlePairingPinDataToDomainMapper
import app.node.mapper.NodeBlePairingPinRequestDomainToDataMapper
import app.node.mapper.NodeBlinkingDomainToDataModelMapper
import app.node.mapper.NodeDataToDomainMapper
import app.node.mapper.NodeRenameRequestDomainToDataMapper
import app.networkaccess.repository.NetworkAccessRepository
import app.isp.IspNameDataToDomainMapper
import app.cloudconfig.CloudConfigurationAccessor
import app.nodeclaim.NodeClaimRequestDomainToDataMapper
import app.feature.FeatureStateSource
import app.forcegraph.ForceGraphSource
import app.onboarding.checkpoint.UpdateOnboardingCheckpointRequestDomainToDataMapper
import app.time.CurrentTimeProvider
import app.schedule.FreezeScheduleRepository
import app.wifipassword.WifiPasswordRepository
import app.onboarding.remote.OnBoardingRemoteDataSource
import app.onboarding.data.OnboardingCheckpointConfigSaver
import app.webstore.WebStoreUrlAuthTokenMapper
import app.freezeschedule.FreezeScheduleSource
import app.lte.connection.LteConnectionStateApiToDataMapper
import app.person.PersonSource
import app.torrenix.TorreNixSettingsContentAccessDomainToPresentationMapper
import app.torrenix.TorreNixSettingsPresentationMapper
import java.util.Objects

/**
 * Being a Kotlin object, there is one shared instance, but it keeps no properties, so no state
 * carries over between provide calls.
 */
object DependencyModule : Provider {
    /**
     * Hands out the data-layer implementation under the domain DeleteLocationRepository type; the
     * location list store is its only collaborator.
     */
    fun provideDeleteLocationRepository(locationSource: LocationListStore): DeleteLocationRepository = DeleteLocationDataRepository(locationSource)

    /**
     * The JSON primitive source is only checked for null and never reaches the mapper, which is
     * built with no arguments. A null value passed from Java throws NullPointerException before
     * construction. A non-null value has no effect on the mapper returned.
     */
    fun provideDeviceBrandDomainMapper(jsonPrimitiveSource: JsonPrimitiveSource): DeviceBrandDomainMapper {
        Objects.requireNonNull(jsonPrimitiveSource)
        return DeviceBrandDomainMapper()
    }

    /**
     * Both collaborators go to the settings presentation mapper in the same order they are
     * received: content access first, then the all-devices security settings.
     */
    fun provideTorreNixSettingsMapper(torreNixSettingsContentAccessDomainToPresentationMapper: TorreNixSettingsContentAccessDomainToPresentationMapper, allDevicesSecuritySettingsDomainToPresentationMapper: AllDevicesSecuritySettingsDomainToPresentationMapper): TorreNixSettingsPresentationMapper {
        return TorreNixSettingsPresentationMapper(torreNixSettingsContentAccessDomainToPresentationMapper, allDevicesSecuritySettingsDomainToPresentationMapper)
    }

    /**
     * Builds the Impl but returns the use case interface. The coroutine context provider is the
     * first argument, followed by the motion repository and then the room repository.
     */
    fun provideMotionDeviceRoomAssignmentSummaryUseCase(coroutineContextProvider: CoroutineContextProvider, motionRepository: MotionRepository, roomRepository: RoomRepository): GetMotionDeviceRoomAssignmentSummaryUseCase = GetMotionDeviceRoomAssignmentSummaryUseCaseImpl(coroutineContextProvider, motionRepository, roomRepository)

    /**
     * Built from the coroutine context provider and the Wi-Fi password repository, in that order,
     * and returned as the use case interface.
     */
    fun provideAccessEncryptionKeyUseCase(coroutineContextProvider: CoroutineContextProvider, wifiPasswordRepository: WifiPasswordRepository): GetAccessEncryptionKeyUseCase = GetAccessEncryptionKeyUseCaseImpl(coroutineContextProvider, wifiPasswordRepository)

    /**
     * As with the device brand provider, the usage summary presentation mapper is only
     * null-checked and is not passed on. A null mapper throws before the use case is built.
     * Otherwise the result depends only on the context provider and the internet usage summary
     * repository.
     */
    fun provideLteUsageSummaryUseCase(usageSummaryDomainToPresentationMapper: UsageSummaryDomainToPresentationMapper, coroutineContextProvider: CoroutineContextProvider, internetUsageSummaryRepository: InternetUsageSummaryRepository): GetLteUsageSummaryUseCase {
        Objects.requireNonNull(usageSummaryDomainToPresentationMapper)
        return GetLteUsageSummaryUseCaseImpl(coroutineContextProvider, internetUsageSummaryRepository)
    }

    /**
     * Unlike the neighbouring use cases, this constructor takes the repository first and the
     * coroutine context provider second, so the two are passed in that order.
     */
    fun providePersonAccessRightsUseCase(personAccessRightsRepository: PersonAccessRightsRepository, coroutineContextProvider: CoroutineContextProvider): GetPersonAccessRightsUseCase = GetPersonAccessRightsUseCaseImpl(personAccessRightsRepository, coroutineContextProvider)

    /**
     * The repository goes first and the context provider second, and the result is returned as the
     * use case interface.
     */
    fun provideRequiredLteNodeGatewayTransitionStateUseCase(requiredLteNodeGatewayTransitionRepository: RequiredLteNodeGatewayTransitionRepository, coroutineContextProvider: CoroutineContextProvider): GetRequiredLteNodeGatewayTransitionStateUseCase {
        return GetRequiredLteNodeGatewayTransitionStateUseCaseImpl(requiredLteNodeGatewayTransitionRepository, coroutineContextProvider)
    }

    /**
     * Needs no collaborators; each call returns a new mapper.
     */
    fun provideStatelessMapper(): StatelessMapper = StatelessMapper()

    /**
     * Wraps the domain-to-presentation host address mapper in the presentation-side mapper.
     */
    fun provideHostAddressTypeMapper(hostAddressTypeDomainToPresentationMapper: HostAddressTypeDomainToPresentationMapper): HostAddressTypePresentationMapper = HostAddressTypePresentationMapper(hostAddressTypeDomainToPresentationMapper)

    /**
     * Takes eighteen collaborators and forwards all of them, but not in the order they are
     * declared here. The backup-state mapper and the link-state flag mapper become the fourth and
     * fifth arguments, right after the LTE status mapper and before the speed check mapper.
     * Constructor arguments are positional, so when you add or move a parameter, follow the
     * constructor's order, not this parameter list. Where two slots share a type, a swap would
     * still compile and only show up at run time.
     */
    fun provideInternetUsageSummaryRepository(lteRemoteSource: LteRemoteSource, coroutineContextProvider: CoroutineContextProvider, lteSummaryDataToDomainMapper: LteNetworkStatusDataToDomainMapper, ispInformationToSummaryDataToDomainMapper: SpeedCheckResultMapper, ispNameDataToDomainMapper: IspNameDataToDomainMapper, deviceRepository: CacheRepository, nodeSource: NodeSource, ispSource: IspSource, ispSpeedCheckSource: IspSpeedCheckSource, systemNetworkDataSource: SystemNetworkDataSource, deviceSource: DeviceSource, lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper, lteLinkStateToErrorStateDataToDomainMapper: LteBooleanFlagMapper, currentTimeProvider: CurrentTimeProvider, primitivePersistenceAccessor: PrimitivePersistenceAccessor, cloudConfigurationAccessor: CloudConfigurationAccessor, featureStateSource: FeatureStateSource, accessModeDataToDomainMapper: ConnectionStateMapper): InternetUsageSummaryRepository = InternetUsageSummaryDataRepository(lteRemoteSource, coroutineContextProvider, lteSummaryDataToDomainMapper, lteNetworkBackupStateDataToDomainMapper, lteLinkStateToErrorStateDataToDomainMapper, ispInformationToSummaryDataToDomainMapper, ispNameDataToDomainMapper, deviceRepository, nodeSource, ispSource, ispSpeedCheckSource, systemNetworkDataSource, deviceSource, currentTimeProvider, primitivePersistenceAccessor, cloudConfigurationAccessor, featureStateSource, accessModeDataToDomainMapper)

    /**
     * Combines the LTE remote source, the remaining-time polling service and the connection-state
     * mapper into one enablement source.
     */
    fun provideLteServiceEnablementSource(lteRemoteSource: LteRemoteSource, remainingTimePollingService: RemainingTimePollingService, lteConnectionStateApiToDataMapper: LteConnectionStateApiToDataMapper): LteServiceEnablementSource {
        return LteServiceEnablementSource(lteRemoteSource, remainingTimePollingService, lteConnectionStateApiToDataMapper)
    }

    /**
     * Forwards all twenty-five collaborators, but two pairs change places. The schedule repository
     * is passed before the node remote source, and the node details data mapper comes before the
     * blinking mapper. As with the internet usage repository, edits must follow the constructor's
     * positional order rather than the parameter order here.
     */
    fun provideNodeDataRepository(networkAccessRepository: NetworkAccessRepository, nodeRemoteSource: NodeRemoteSource, scheduleRepository: FreezeScheduleRepository, deviceSource: DeviceSource, personSource: PersonSource, forceGraphSource: ForceGraphSource, freezeScheduleSource: FreezeScheduleSource, systemNetworkSource: SystemNetworkDataSource, featureStateSource: FeatureStateSource, nodeDataToDomainMapper: NodeDataToDomainMapper, nodeDetailsToNodeMapper: NodeDetailsToNodeMapper, nodeBlinkingDomainToDataModelMapper: NodeBlinkingDomainToDataModelMapper, nodeDetailsDataToDomainMapper: NodeDetailsDataToDomainMapper, nodeRenameRequestDomainToDataMapper: NodeRenameRequestDomainToDataMapper, nodeBlePairingPinRequestDomainToDataMapper: NodeBlePairingPinRequestDomainToDataMapper, nodeBlePairingPinDataToDomainMapper: NodeBlePairingPinDataToDomainMapper, networkAccessDetailsDomainToDataModelMapper: DomainToDataNetworkAccessMapper, nodeClaimRequestDomainToDataMapper: NodeClaimRequestDomainToDataMapper, cloudConfigurationAccessor: CloudConfigurationAccessor, nodeConfigurationDataToDomainMapper: NodeConfigurationDataToDomainMapper, webStoreUrlAuthTokenMapper: WebStoreUrlAuthTokenMapper, buyNodeUrlRequestMapper: ShopUrlSource, buyNodeUrlMapper: BuyNodeUrlMapper, bleModeDomainToDataMapper: BleModeDomainToDataMapper, nodeExceptionToDomainMapper: DomainExceptionMapper): NodeDataRepository = NodeDataRepository(networkAccessRepository, scheduleRepository, nodeRemoteSource, deviceSource, personSource, forceGraphSource, freezeScheduleSource, systemNetworkSource, featureStateSource, nodeDataToDomainMapper, nodeDetailsToNodeMapper, nodeDetailsDataToDomainMapper, nodeBlinkingDomainToDataModelMapper, nodeRenameRequestDomainToDataMapper, nodeBlePairingPinRequestDomainToDataMapper, nodeBlePairingPinDataToDomainMapper, networkAccessDetailsDomainToDataModelMapper, nodeClaimRequestDomainToDataMapper, cloudConfigurationAccessor, nodeConfigurationDataToDomainMapper, webStoreUrlAuthTokenMapper, buyNodeUrlRequestMapper, buyNodeUrlMapper, bleModeDomainToDataMapper, nodeExceptionToDomainMapper)

    /**
     * The second collaborator has type IpSubnetRepository and is passed on unchanged as the
     * mapper's second constructor argument.
     */
    fun provideNodeTypeConnectionStrengthMapper(nodeTypeDomainToPresentationModelMapper: NodeTypeDomainToPresentationModelMapper, connectionStrengthPresentationMapper: IpSubnetRepository): NodeTypeConnectionStrengthMapper {
        return NodeTypeConnectionStrengthMapper(nodeTypeDomainToPresentationModelMapper, connectionStrengthPresentationMapper)
    }

    /**
     * Declared to return ConfigSaver, so callers reach the onboarding checkpoint implementation
     * only through that type. It is built from the onboarding remote source and the checkpoint
     * request mapper.
     */
    fun provideOnboardingCheckpointRepository(onBoardingRemoteDataSource: OnBoardingRemoteDataSource, updateOnboardingCheckpointRequestDomainToDataMapper: UpdateOnboardingCheckpointRequestDomainToDataMapper): ConfigSaver {
        return OnboardingCheckpointConfigSaver(onBoardingRemoteDataSource, updateOnboardingCheckpointRequestDomainToDataMapper)
    }

    /**
     * Built from the primitive persistence accessor, the location profile provider and the cloud
     * configuration accessor, and returned under the repository interface.
     */
    fun provideOnboardingPlacementTipsRepository(primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor, profile: LocationProfileProvider, cloudConfigurationAccessor: CloudConfigurationAccessor): OnboardingPlacementTipsRepository = OnboardingPlacementTipsDataRepository(primitivePersistenceDataAccessor, profile, cloudConfigurationAccessor)

    /**
     * The authentication-specific exception mapper is the router's first argument and the general
     * domain-to-presentation mapper its second.
     */
    fun provideAuthenticationExceptionMapper(authenticationDomainToPresentationExceptionMapper: PresentationExceptionMapper, generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper): DomainExceptionRouter = DomainExceptionRouter(authenticationDomainToPresentationExceptionMapper, generalDomainToPresentationExceptionMapper)

    /**
     * Needs no collaborators; each call returns a new mapper.
     */
    fun provideIpAddressMapper(): IpAddressMapper = IpAddressMapper()

    /**
     * The data-to-domain detection device mapper is the only input to the combined detection
     * device mapper.
     */
    fun provideMeldaRoDetectionDeviceMapper(meldaRoDetectionDeviceModelDataToDomainMapper: MeldaRoDetectionDeviceModelDataToDomainMapper): MeldaRoDetectionDeviceMapper = MeldaRoDetectionDeviceMapper(meldaRoDetectionDeviceModelDataToDomainMapper)

    /**
     * The DefaultSettingsProvider is passed as the sensitivity mapper's sole constructor argument.
     */
    fun provideMeldaRoSensitivityMapper(meldaRoSensitivityDataToDomainMapper: DefaultSettingsProvider): MeldaRoSensitivityMapper = MeldaRoSensitivityMapper(meldaRoSensitivityDataToDomainMapper)
}
