/*
 * Supplies factory functions that each construct one mapper, data source, repository or use case
 * from dependencies the caller hands in, and return it, usually typed as an interface such as
 * LteConfigurationSource, NetworkAccessRepository or GetNodesInformationUseCase. The object keeps
 * no fields and every function calls a constructor, so each call yields a new instance and any
 * sharing is up to the caller. @JvmStatic exposes each function as a static method to Java
 * callers. Some outputs feed others: the DeviceMapper returned by createDeviceAccessStateMapper is
 * the type createNodeTopology takes first. Some factories forward arguments by name and others by
 * position, and in the positional ones the order must match the target constructor, not this
 * function's parameter list.
 */
package app.residential.di

import app.devicemapping.AccessModeDomainMapper
import app.devicemapping.AccessZoneTypeDomainMapper
import devicemapping.DeviceMapper
import devicemapping.DevicePodAssociationDataToDomainMapper
import app.devicemapping.QuarantineAccessModeMapper
import app.devicemapping.RoomNameToAssignmentMapper
import speedtestdi.SpeedTestModule
import torrenix.TorreNixEventTypeApiToDataMapper
import app.torrenix.mapping.QuarantinedSecurityEventApiToDataMapper
import app.torrenix.mapping.SecurityEventQueryTypeApiToDataMapper
import app.location.LocationMigrationMapper
import app.lte.mapper.LteSpeedCheckMapper
import nodemapping.NodeDetailsDataToDomainMapper
import nodemapping.NodeEthernetLanDataToDomainMapper
import app.networkaccess.data.ApproveDevicesRequestMapper
import app.networkaccess.data.ApproveDevicesResponseMapper
import app.networkaccess.data.FeatureNetworkAccessMapper
import app.networkaccess.data.NetworkAccessIdDataToDomainMapper
import app.networkaccess.mapping.DeviceListMapper
import app.person.mapper.AccessTypeDataModelToDomainMapper
import accountmapping.AccountAccessMapper
import app.person.mapper.AccountStatusDataModelToDomainMapper
import app.timeout.mapper.PairMapper
import app.login.mapper.WirelessRegionTypeToDomainMapper
import datetime.LocalDateTimeToLongMapper
import com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCase
import com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCaseImpl
import com.galdenix.motion.domain.usecase.UpdateRoomNameUseCase
import com.galdenix.motion.domain.usecase.UpdateRoomNameUseCaseImpl
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCase
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCaseImpl
import com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCase
import com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCaseImpl
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.freeze.state.FreezeStateDataToDomainMapper
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.lte.datasource.LteSpeedTestDataSource
import com.galdenix.wifi.data.lte.remote.LteConfigurationDataSource
import com.galdenix.wifi.data.lte.remote.LteService
import com.galdenix.wifi.data.networkaccess.repository.NetworkAccessDataRepository
import com.galdenix.wifi.data.sollerel.mapper.SolleRelLast30DaysDataToDomainMapper
import com.galdenix.wifi.data.sollerel.mapper.SolleRelYearlyStatisticsDomainMapper
import com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository
import com.galdenix.wifi.data.person.repository.DeviceOwnerTorreNixSettingsDataRepository
import com.galdenix.wifi.domain.location.LocationOnboardingStateResolver
import wifi.mapper.DeviceDataToDomainMapper
import wifi.mapper.NetworkAccessIdToDomainMapper
import wifimodel.WifiModelMapper
import injection.Provider
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import topology.data.mapper.ForceGraphEdgeToDomainMapper
import timeoutmapping.DeviceTimeoutStateDataToDomainMapper
import outsidehomemapping.JalroLioProtectionDataToDomainMapper
import systemnetwork.SystemNetworkRepository
import logging.ErrorLogger
import locationcontrol.LocationControlStore
import persondomain.PersonRepository
import persondomain.PersonTorreNixSettingsRepository
import securitysettings.DigitalSecuritySettingsRepository
import commonui.CommonUiMapper
import authentication.AuthenticationTokenRepository
import startup.ApplicationStartupStateRepository
import coroutines.CoroutineContextProvider
import persistence.PrimitivePersistenceAccessor
import lteconfiguration.LteConfigurationSource
import networkaccesssource.NetworkAccessSource
import personsource.PersonSource
import devicesource.DeviceSource
import cloudconfiguration.CloudConfigurationAccessor
import cloudconfigurationsource.CloudConfigurationSource
import locationcapabilities.LocationCapabilitiesSource
import networkaccess.NetworkAccessRepository
import networkoutagedi.SolleRelModule
import networkoutagesource.SolleRelSource
import networkoutagemapping.SolleRelMonthlyDataToEventsDomainMapper
import networkoutagemapping.GroupLast24HourAndMonthsProvider
import networkoutagerequest.LastDaysStatisticsRequestDataProvider
import networkoutagerequest.YearlyStatisticsRequestDataProvider
import sollerel.SolleRelRepository
import nodesinformation.NodesInformationRepository
import domainmodel.DomainModelMapper
import uimodel.UiModelMapper
import apimodel.ApiModelMapper
import datamodel.DataModelMapper
import resources.ResourceMapper
import camerapermission.CameraPermissionRepository
import permissionmapping.PermissionPresentationToDomainMapper
import personprofile.UpdatePersonContentAccessPresentationToDomainMapper
import personprofile.PersonProfilePresentationToProfileDomainMapper
import personprofile.PersonProfileMapper
import room.RoomRepository
import ltespeedtest.LteSpeedTestRepository
import time.CurrentTimeProvider
import lte.mapper.AccessListMapper
import lte.mapper.NullableStringMapper
import lte.mapper.PermissionsMapper
import lte.mapper.UsageListMapper

object ResidentialDataModule : Provider {

    /**
     * Takes no dependencies, and each call returns a new WifiModelMapper.
     */
    @JvmStatic
    fun createWifiModelMapper(
    ): WifiModelMapper = WifiModelMapper()

    /**
     * Builds and returns a NodeDetailsDataToDomainMapper. Its first parameter, named
     * deviceDataToDomainMapper, has type DeviceMapper, which is the output of
     * createDeviceAccessStateMapper and not the DeviceDataToDomainMapper that
     * createDeviceStateRepository returns. The five mappers are passed by position in the order
     * they are declared here.
     */
    @JvmStatic
    fun
        createNodeTopology(
        deviceDataToDomainMapper: DeviceMapper,
        connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationDataToDomainMapper,
        nodeEthernetLanDataToDomainMapper: NodeEthernetLanDataToDomainMapper,
        edgeMetadataDataToDomainModelMapper: ForceGraphEdgeToDomainMapper
    ): NodeDetailsDataToDomainMapper =
        NodeDetailsDataToDomainMapper(
            deviceDataToDomainMapper,
            connectionHealthDataModelToDomainMapper,
            devicePodAssociationDataToDomainMapper,
            nodeEthernetLanDataToDomainMapper,
            edgeMetadataDataToDomainModelMapper
        )

    /**
     * Returns a DeviceDataToDomainMapper, a mapper rather than a repository type. Besides nine
     * mappers it needs a SystemNetworkRepository and an ErrorLogger, so building this mapper pulls
     * in those two dependencies as well.
     */
    @JvmStatic
    fun
        /**
         * The positional arguments do not follow the parameter order.
         * jalroLioProtectionDataToDomainMapper is passed sixth, ahead of
         * systemNetworkRepository and errorLogger. When a parameter is added, place it by the
         * DeviceDataToDomainMapper constructor, not by this list.
         */
        createDeviceStateRepository(
        accessModeDataToDomainPurgatoryMapper: AccessModeDomainMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationDataToDomainMapper,
        deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateDataToDomainMapper,
        deviceAccessZoneDataToDomainMapper: AccessZoneTypeDomainMapper,
        locationFreezeScheduleDataToDomainMapper: PairMapper,
        systemNetworkRepository: SystemNetworkRepository,
        errorLogger: ErrorLogger,
        roomAssignmentDataToDomainMapper: RoomNameToAssignmentMapper,
        jalroLioProtectionDataToDomainMapper: JalroLioProtectionDataToDomainMapper,
        deviceFreezeStateDataToDomainMapper: FreezeStateDataToDomainMapper,
        networkAccessIdDataToDomainModelMapper: NetworkAccessIdToDomainMapper
    ): DeviceDataToDomainMapper =
        DeviceDataToDomainMapper(
            accessModeDataToDomainPurgatoryMapper,
            devicePodAssociationDataToDomainMapper,
            deviceTimeoutStateDataToDomainMapper,
            deviceAccessZoneDataToDomainMapper,
            locationFreezeScheduleDataToDomainMapper,
            jalroLioProtectionDataToDomainMapper,
            systemNetworkRepository,
            errorLogger,
            roomAssignmentDataToDomainMapper,
            deviceFreezeStateDataToDomainMapper,
            networkAccessIdDataToDomainModelMapper
        )

    /**
     * Builds the DeviceMapper with named arguments, so this parameter list and the DeviceMapper
     * constructor may be ordered differently without miswiring, unlike the positional call in
     * createDeviceStateRepository. It shares eight mapper types with that factory. It lacks the
     * NetworkAccessIdToDomainMapper, adds the QuarantineAccessModeMapper next to the
     * AccessModeDomainMapper, and takes no repository or logger.
     */
    @JvmStatic
    fun
        createDeviceAccessStateMapper(
        accessModeDataToDomainNonPurgatoryMapper: QuarantineAccessModeMapper,
        accessModeDataToDomainPurgatoryMapper: AccessModeDomainMapper,
        devicePodAssociationDataToDomainMapper: DevicePodAssociationDataToDomainMapper,
        deviceTimeoutStateDataToDomainMapper: DeviceTimeoutStateDataToDomainMapper,
        deviceAccessZoneDataToDomainMapper: AccessZoneTypeDomainMapper,
        locationFreezeScheduleDataToDomainMapper: PairMapper,
        roomAssignmentDataToDomainMapper: RoomNameToAssignmentMapper,
        deviceFreezeStateDataToDomainMapper: FreezeStateDataToDomainMapper,
        jalroLioProtectionDataToDomainMapper: JalroLioProtectionDataToDomainMapper
    ): DeviceMapper =
        DeviceMapper(
            accessModeDataToDomainNonPurgatoryMapper = accessModeDataToDomainNonPurgatoryMapper,
            accessModeDataToDomainPurgatoryMapper = accessModeDataToDomainPurgatoryMapper,
            devicePodAssociationDataToDomainMapper = devicePodAssociationDataToDomainMapper,
            deviceTimeoutStateDataToDomainMapper = deviceTimeoutStateDataToDomainMapper,
            deviceAccessZoneDataToDomainMapper = deviceAccessZoneDataToDomainMapper,
            locationFreezeScheduleDataToDomainMapper = locationFreezeScheduleDataToDomainMapper,
            roomAssignmentDataToDomainMapper = roomAssignmentDataToDomainMapper,
            deviceFreezeStateDataToDomainMapper = deviceFreezeStateDataToDomainMapper,
            jalroLioProtectionDataToDomainMapper = jalroLioProtectionDataToDomainMapper
        )

    /**
     * All three values are forwarded by name, so reordering the parameters of this function or of
     * DeviceOwnerTorreNixSettingsDataRepository does not shift them. The value bound to
     * torreNixSettingsRepository is a DigitalSecuritySettingsRepository.
     */
    @JvmStatic
    fun
        /**
         * Callers get only the PersonTorreNixSettingsRepository interface. The device-owner
         * data repository receives the location store and person repository next to the general
         * settings repository.
         */
        createTorreNixSettingsRepository(
        currentLocationSource: LocationControlStore,
        personRepository: PersonRepository,
        torreNixSettingsRepository: DigitalSecuritySettingsRepository
    ): PersonTorreNixSettingsRepository =
        DeviceOwnerTorreNixSettingsDataRepository(
            currentLocationSource = currentLocationSource,
            personRepository = personRepository,
            torreNixSettingsRepository = torreNixSettingsRepository
        )

    /**
     * Takes no dependencies and returns a new CommonUiMapper on every call.
     */
    @JvmStatic
    fun
        createCommonUiMapper(
    ): CommonUiMapper = CommonUiMapper()

    /**
     * Passes its five collaborators by position in declaration order, so this parameter list and
     * the InitializeResidentialApplicationUseCaseImpl constructor must stay in step. The
     * LocationMigrationMapper is the fourth argument and the CoroutineContextProvider the last.
     * The result is exposed only as the InitializeResidentialApplicationUseCase interface.
     */
    @JvmStatic
    fun
        createInitializeResidentialApplicationUseCase(
        locationOnboardingStateResolver: LocationOnboardingStateResolver,
        authenticationTokenRepository: AuthenticationTokenRepository,
        applicationStartupStateRepository: ApplicationStartupStateRepository,
        locationStateToInitializeResidentialStateDomainMapper: LocationMigrationMapper,
        coroutineContextProvider: CoroutineContextProvider
    ): InitializeResidentialApplicationUseCase =
        InitializeResidentialApplicationUseCaseImpl(
            locationOnboardingStateResolver,
            authenticationTokenRepository,
            applicationStartupStateRepository,
            locationStateToInitializeResidentialStateDomainMapper,
            coroutineContextProvider
        )

    /**
     * Binds every value by name to the LteConfigurationDataSource constructor, whose parameter
     * names these arguments repeat. The three mappers have distinct types (AccessListMapper,
     * NullableStringMapper, PermissionsMapper), so passing one in another's slot would not
     * compile. The data source is returned as an LteConfigurationSource.
     */
    @JvmStatic
    fun
        createLteConfigurationDataSource(
        lteService: LteService,
        updateElriTiaNetworkConfigurationRequestDataToApiMapper: AccessListMapper,
        elriTiaConfigurationApiToDataMapper: NullableStringMapper,
        elriTiaNetworkConfigurationApiToDataMapper: PermissionsMapper,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor
    ): LteConfigurationSource =
        LteConfigurationDataSource(
            lteService = lteService,
            updateElriTiaNetworkConfigurationRequestDataToApiMapper = updateElriTiaNetworkConfigurationRequestDataToApiMapper,
            elriTiaConfigurationApiToDataMapper = elriTiaConfigurationApiToDataMapper,
            elriTiaNetworkConfigurationApiToDataMapper = elriTiaNetworkConfigurationApiToDataMapper,
            primitivePersistenceAccessor = primitivePersistenceAccessor
        )

    /**
     * Builds the speed-test source with named arguments, and this function's parameter service is
     * bound to the constructor's lteService. The source also receives a Cache, a
     * CurrentTimeProvider, a PrimitivePersistenceAccessor and a JobScheduler.
     */
    @JvmStatic
    fun
        createLteSpeedTestDataSource(
        module: SpeedTestModule,
        cache: Cache,
        service: LteService,
        lteSpeedCheckStatePersistentToDataMapper: LteSpeedCheckMapper,
        currentTimeProvider: CurrentTimeProvider,
        lteSpeedHistoryApiToDataMapper: UsageListMapper,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        jobScheduler: JobScheduler
    ): LteSpeedTestRepository =
        module.let {
            // let returns the value of its block, so this LteSpeedTestDataSource is the function's
            // result, which callers see only as an LteSpeedTestRepository.
            LteSpeedTestDataSource(
                cache = cache,
                lteService = service,
                lteSpeedCheckStatePersistentToDataMapper = lteSpeedCheckStatePersistentToDataMapper,
                currentTimeProvider = currentTimeProvider,
                lteSpeedHistoryApiToDataMapper = lteSpeedHistoryApiToDataMapper,
                primitivePersistenceAccessor = primitivePersistenceAccessor,
                jobScheduler = jobScheduler
            )
        }

    /**
     * The positional arguments do not follow the parameter order. locationCapabilitiesSource,
     * declared last, is passed fourth, right after deviceSource, and each later argument moves
     * down one place. When a parameter is added, place it by the NetworkAccessDataRepository
     * constructor, not by this list.
     */
    @JvmStatic
    fun
        createNetworkAccessRepository(
        networkAccessSource: NetworkAccessSource,
        personSource: PersonSource,
        deviceSource: DeviceSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        cloudConfigurationSource: CloudConfigurationSource,
        deviceAccessDataToDomainMapper: DeviceListMapper,
        approveDevicesRequestDomainToDataMapper: ApproveDevicesRequestMapper,
        blockDevicesDomainToDataMapper: ApproveDevicesResponseMapper,
        networkAccessDetailsDataToDomainModelMapper: NetworkAccessIdDataToDomainMapper,
        updatePurgatoryRequestDomainToDataModelMapper: FeatureNetworkAccessMapper,
        locationCapabilitiesSource: LocationCapabilitiesSource
    ): NetworkAccessRepository =
        NetworkAccessDataRepository(
            networkAccessSource,
            personSource,
            deviceSource,
            locationCapabilitiesSource,
            cloudConfigurationAccessor,
            cloudConfigurationSource,
            deviceAccessDataToDomainMapper,
            approveDevicesRequestDomainToDataMapper,
            blockDevicesDomainToDataMapper,
            networkAccessDetailsDataToDomainModelMapper,
            updatePurgatoryRequestDomainToDataModelMapper
        )

    /**
     * Every argument is passed by name. Inside run the SolleRelModule is the implicit receiver,
     * but this function's parameters take precedence over its members, so each value below is the
     * parameter of the same name. Renaming a parameter could let a same-named member of the module
     * be used instead.
     */
    @JvmStatic
    fun
        createSolleRelRepository(
        module: SolleRelModule,
        solleRelSource: SolleRelSource,
        solleRelLast30DaysDataToDomainMapper: SolleRelLast30DaysDataToDomainMapper,
        solleRelMonthlyDataToEventsDomainMapper: SolleRelMonthlyDataToEventsDomainMapper,
        solleRelYearlyStatisticsDomainMapper: SolleRelYearlyStatisticsDomainMapper,
        lastDaysStatisticsRequestDataProvider: LastDaysStatisticsRequestDataProvider,
        yearlyStatisticsRequestDataProvider: YearlyStatisticsRequestDataProvider,
        groupLast24HourAndMonthsProvider: GroupLast24HourAndMonthsProvider
    ): SolleRelRepository =
        module.run {
            // run returns the value of its block, so this SolleRelDataRepository is the
            // result, typed as SolleRelRepository.
            SolleRelDataRepository(
                solleRelSource = solleRelSource,
                solleRelLast30DaysDataToDomainMapper = solleRelLast30DaysDataToDomainMapper,
                solleRelMonthlyDataToEventsDomainMapper = solleRelMonthlyDataToEventsDomainMapper,
                solleRelYearlyStatisticsDomainMapper = solleRelYearlyStatisticsDomainMapper,
                lastDaysStatisticsRequestDataProvider = lastDaysStatisticsRequestDataProvider,
                yearlyStatisticsRequestDataProvider = yearlyStatisticsRequestDataProvider,
                groupLast24HourAndMonthsProvider = groupLast24HourAndMonthsProvider
            )
        }

    /**
     * Binds the repository and the coroutine context provider by name, and callers receive the
     * result only as the GetNodesInformationUseCase interface.
     */
    @JvmStatic
    fun
        createGetNodesInformationUseCase(
        nodesInformationRepository: NodesInformationRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetNodesInformationUseCase =
        GetNodesInformationUseCaseImpl(
            nodesInformationRepository = nodesInformationRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Passes the access type mapper first and the account status mapper second, by position,
     * matching the parameter order here.
     */
    @JvmStatic
    fun
        createAccountAccessMapper(
        accessTypeDataModelToDomainMapper: AccessTypeDataModelToDomainMapper,
        accountStatusDataModelToDomainMapper: AccountStatusDataModelToDomainMapper
    ): AccountAccessMapper =
        AccountAccessMapper(
            accessTypeDataModelToDomainMapper,
            accountStatusDataModelToDomainMapper
        )

    /**
     * Takes no dependencies, and each call builds a new DomainModelMapper.
     */
    @JvmStatic
    fun
        createDomainModelMapper(
    ): DomainModelMapper = DomainModelMapper()

    /**
     * Takes no dependencies, and each call builds a new UiModelMapper.
     */
    @JvmStatic
    fun
        createUiModelMapper(
    ): UiModelMapper = UiModelMapper()

    /**
     * Takes no dependencies, and each call builds a new ApiModelMapper.
     */
    @JvmStatic
    fun
        createApiModelMapper(
    ): ApiModelMapper = ApiModelMapper()

    /**
     * Returns a QuarantinedSecurityEventApiToDataMapper built from three mappers passed by
     * position in declaration order: the LocalDateTimeToLongMapper, then the
     * SecurityEventQueryTypeApiToDataMapper, then the TorreNixEventTypeApiToDataMapper.
     */
    @JvmStatic
    fun
        createSecurityEventQueryMapper(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): QuarantinedSecurityEventApiToDataMapper =
        QuarantinedSecurityEventApiToDataMapper(
            localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper
        )

    /**
     * The positional arguments do not follow the parameter order. cameraPermissionRepository,
     * declared second, is passed first, and coroutineContextProvider is passed second. Any change
     * to either list must keep the call matching the SetCameraPermissionRequestedUseCaseImpl
     * constructor.
     */
    @JvmStatic
    fun
        createSetCameraPermissionRequestedUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        cameraPermissionRepository: CameraPermissionRepository
    ): SetCameraPermissionRequestedUseCase =
        SetCameraPermissionRequestedUseCaseImpl(
            cameraPermissionRepository,
            coroutineContextProvider
        )

    /**
     * Takes no dependencies, and each call builds a new DataModelMapper.
     */
    @JvmStatic
    fun
        createDataModelMapper(
    ): DataModelMapper = DataModelMapper()

    /**
     * Passes the permission, content-access update and profile mappers by position, so they reach
     * PersonProfileMapper in the order declared here.
     */
    @JvmStatic
    fun
        createPersonProfileMapper(
        permissionPresentationToDomainMapper: PermissionPresentationToDomainMapper,
        updatePersonContentAccessPresentationToDomainMapper: UpdatePersonContentAccessPresentationToDomainMapper,
        personProfilePresentationToProfileDomainMapper: PersonProfilePresentationToProfileDomainMapper
    ): PersonProfileMapper =
        PersonProfileMapper(
            permissionPresentationToDomainMapper,
            updatePersonContentAccessPresentationToDomainMapper,
            personProfilePresentationToProfileDomainMapper
        )

    /**
     * Unlike createSetCameraPermissionRequestedUseCase, these arguments keep the parameter order:
     * coroutineContextProvider first, then roomRepository, as UpdateRoomNameUseCaseImpl's
     * positional constructor takes them.
     */
    @JvmStatic
    fun
        createUpdateRoomNameUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        roomRepository: RoomRepository
    ): UpdateRoomNameUseCase =
        UpdateRoomNameUseCaseImpl(coroutineContextProvider, roomRepository)

    /**
     * Takes no dependencies, and each call returns a new ResourceMapper.
     */
    @JvmStatic
    fun
        createResourceMapper(
    ): ResourceMapper = ResourceMapper()

    /**
     * Likewise builds a new WirelessRegionTypeToDomainMapper on every call, with no dependencies.
     */
    @JvmStatic
    fun
        createWirelessRegionTypeToDomainMapper(
    ): WirelessRegionTypeToDomainMapper =
        WirelessRegionTypeToDomainMapper()
}
