/*
 * Provides static factory methods that build the objects behind MeldaRo motion features, device
 * owner details, location and node capabilities, person access rights and employee timeouts. Each
 * method either constructs a mapper with no arguments or hands its parameters to the constructor
 * of a concrete repository, use case or remote data source, and returns it as the interface type.
 * The object has no fields, so nothing is cached and every call creates a new instance. One
 * provider checks its argument for null and throws NullPointerException before building anything.
 */
package app.di.modules

import com.galdenix.common.data.meldaro.datasource.remote.MeldaRoService
import com.galdenix.source.local.cache.model.Cache
import com.galdenix.wifi.data.device.remote.DeviceService
import com.galdenix.wifi.data.elravo.repository.LocationCapabilitiesDataRepository
import com.galdenix.wifi.data.node.repository.ModifyNodesCapabilitiesDataRepository
import com.galdenix.wifi.data.personaccessrights.repository.PersonAccessRightsDataRepository
import com.galdenix.wifi.data.meldaro.datasource.remote.MeldaRoRemoteDataSource
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCase
import com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCaseImpl
import factory.Provider
import app.person.mapper.AccessTypeWithPersonIdMapper
import accessrights.PersonAccessRightsModelDataToDomainMapper
import enablementstate.DorviRenSummaryDataToDomainMapper
import featurestate.FeatureStateSource
import motionmapper.MeldaRoModifyMotionAlertsStateRequestDataToApiMapper
import motionmapper.MeldaRoAlertsStateApiToDataMapper
import motionmapper.MeldaRoTodaySummaryApiToDataMapper
import motionmapper.MeldaRoWeekSummaryApiToDataMapper
import motionmapper.MeldaRoDetectionDeviceGroupsApiToDataMapper
import motionmapper.MeldaRoDetectionSettingsApiToDataMapper
import app.mappers.MinutesToSecondsMapper
import motionmapper.ModifyMeldaRoSensitivityDataToApiMapper
import app.mappers.PetModeBooleanMapper
import app.mappers.MeldaRoToggleMapper
import mapping.FeatureConfigurationDataMapper
import mapping.ModifyMotionDetectionDevicesMapper
import ltestate.DefaultCapabilityMapper
import location.LocationCapabilitiesRepository
import node.ModifyNodesCapabilitiesRepository
import timeout.mapper.PersonDevicesMapping
import employeetimeout.EmployeeTimeoutMapper
import time.TimeProvider
import realtime.RealTimeChannelClient
import geoip.GeoIpRepository
import wifi.motion.errors.MeldaRoErrorMapper
import systemnetwork.SystemNetworkDataSource
import coroutines.CoroutineContextProvider
import cloudconfig.CloudConfigurationAccessor
import capabilities.LocationCapabilitiesSource
import locationcapabilities.LocationCapabilitiesDataToDomainMapper
import featurecapability.FeatureCapabilityAccessor
import personremote.PersonRemoteSource
import personaccessrights.PersonAccessRightsRepository
import ownerdetails.DeviceOwnerDetailsRepository
import presentationmapper.PresentationMapper
import contentaccess.ContentAccessMapper
import motiondefaults.DefaultMotionMapper
import motionsource.MeldaRoRemoteSource
import nonnull.DefaultNonNullMapper
import mapping.Mapper
import java.util.Objects

object MeldaRoBindingsModule : Provider {

    @JvmStatic
    fun provideGetDeviceOwnerDetailsUseCase(
        coroutineContextProvider: CoroutineContextProvider, deviceOwnerDetailsRepository: DeviceOwnerDetailsRepository
    ): GetDeviceOwnerDetailsUseCase {
        // The order flips here: the constructor takes the repository first and the context
        // provider second, the reverse of this method's parameters.
        return GetDeviceOwnerDetailsUseCaseImpl(deviceOwnerDetailsRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideLocationCapabilitiesRepository(
        featureStateSource: FeatureStateSource,
        locationCapabilitiesSource: LocationCapabilitiesSource,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        locationCapabilitiesDataToDomainMapper: LocationCapabilitiesDataToDomainMapper
    ): LocationCapabilitiesRepository {
        // The four dependencies pass through in the same order they are declared in the parameter
        // list.
        return LocationCapabilitiesDataRepository(
            featureStateSource, locationCapabilitiesSource, cloudConfigurationAccessor, locationCapabilitiesDataToDomainMapper
        )
    }

    @JvmStatic
    fun provideDefaultCapabilityMapper(): DefaultCapabilityMapper {
        // Built with no dependencies; each call yields a new instance.
        return DefaultCapabilityMapper()
    }

    @JvmStatic
    fun provideDefaultDeviceMapper(): DorviRenSummaryDataToDomainMapper {
        // This instance type is the enablement-state mapper consumed by
        // OnboardingBindingsModule.provideJalvaNoStateRepository.
        return DorviRenSummaryDataToDomainMapper()
    }

    @JvmStatic
    fun provideModifyMotionDetectionDeviceMapper(
        modifyMotionDetectionDeviceDataToApiMapper: FeatureConfigurationDataMapper
    ): ModifyMotionDetectionDevicesMapper {
        // The FeatureConfigurationDataMapper arrives under the name
        // modifyMotionDetectionDeviceDataToApiMapper and is wrapped as the only constructor
        // argument.
        return ModifyMotionDetectionDevicesMapper(modifyMotionDetectionDeviceDataToApiMapper)
    }

    @JvmStatic
    fun provideModifyNodesCapabilitiesRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        featureCapabilityAccessor: FeatureCapabilityAccessor,
        featureStateSource: FeatureStateSource
    ): ModifyNodesCapabilitiesRepository {
        // Constructor order matches the parameter order: cloud configuration, feature capability,
        // then feature state.
        return ModifyNodesCapabilitiesDataRepository(cloudConfigurationAccessor, featureCapabilityAccessor, featureStateSource)
    }

    @JvmStatic
    fun provideDefaultNonNullMapper(mapper: Mapper?): DefaultNonNullMapper {
        // The mapper is only checked for null, it is not passed on
        Objects.requireNonNull(mapper)
        // Only reached for a non-null mapper, because Objects.requireNonNull throws
        // NullPointerException on null; the new DefaultNonNullMapper takes no arguments.
        return DefaultNonNullMapper()
    }

    @JvmStatic
    fun providePersonAccessRightsRepository(
        personRemoteSource: PersonRemoteSource,
        personAccessRightsModelDataToDomainMapper: PersonAccessRightsModelDataToDomainMapper,
        personAccessRightsModelDomainToDataMapper: AccessTypeWithPersonIdMapper
    ): PersonAccessRightsRepository {
        // The parameter typed AccessTypeWithPersonIdMapper fills the constructor's third slot,
        // after the remote source and the data-to-domain mapper.
        return PersonAccessRightsDataRepository(
            personRemoteSource, personAccessRightsModelDataToDomainMapper, personAccessRightsModelDomainToDataMapper
        )
    }

    @JvmStatic
    fun provideContentAccessMapper(): ContentAccessMapper {
        // New instance per call, built without dependencies.
        return ContentAccessMapper()
    }

    @JvmStatic
    fun providePresentationMapper(): PresentationMapper {
        // Like the content access mapper, a fresh no-argument instance on every call.
        return PresentationMapper()
    }

    @JvmStatic
    fun provideEmployeeTimeoutMapper(
        timeProvider: TimeProvider, personToEmployeeTimeoutDomainMapper: PersonDevicesMapping
    ): EmployeeTimeoutMapper {
        // The order flips again: the person-devices mapping goes first and the time provider
        // second, the opposite of the parameters.
        return EmployeeTimeoutMapper(personToEmployeeTimeoutDomainMapper, timeProvider)
    }

    /**
     * The mapper parameters pair with their types by role: the cooldown request mapper is a
     * MinutesToSecondsMapper, the pet-mode one a PetModeBooleanMapper and the smart-activation one
     * a MeldaRoToggleMapper.
     */
    @JvmStatic
    fun provideMeldaRoRemoteDataSource(
        meldaRoRemoteService: MeldaRoService,
        deviceRemoteService: DeviceService,
        pubNubRealTimeChannelClient: RealTimeChannelClient,
        currentLocationCache: Cache,
        meldaRoModifyMotionAlertsStateRequestDataToApiMapper: MeldaRoModifyMotionAlertsStateRequestDataToApiMapper,
        meldaRoAlertsStateApiToDataMapper: MeldaRoAlertsStateApiToDataMapper,
        meldaRoTodaySummaryApiToDataMapper: MeldaRoTodaySummaryApiToDataMapper,
        meldaRoWeekSummaryApiToDataMapper: MeldaRoWeekSummaryApiToDataMapper,
        meldaRoDetectionDeviceGroupsApiToDataMapper: MeldaRoDetectionDeviceGroupsApiToDataMapper,
        meldaRoDetectionSettingsApiToDataMapper: MeldaRoDetectionSettingsApiToDataMapper,
        modifyMotionAlertsCooldownRequestDataToApiMapper: MinutesToSecondsMapper,
        modifyMeldaRoSensitivityDataToApiMapper: ModifyMeldaRoSensitivityDataToApiMapper,
        modifyPetModeStateDataToApiMapper: PetModeBooleanMapper,
        meldaRoModifySmartActivationStateDataToApiMapper: MeldaRoToggleMapper,
        coroutineContextProvider: CoroutineContextProvider,
        geoIpRepository: GeoIpRepository,
        timeProvider: TimeProvider,
        meldaRoApiToDataExceptionMapper: MeldaRoErrorMapper,
        systemNetworkDataSource: SystemNetworkDataSource
    ): MeldaRoRemoteSource {
        // All nineteen arguments pass positionally in declaration order, so a new dependency must
        // be added at the matching position in both this call and the constructor.
        return MeldaRoRemoteDataSource(
            meldaRoRemoteService,
            deviceRemoteService,
            pubNubRealTimeChannelClient,
            currentLocationCache,
            meldaRoModifyMotionAlertsStateRequestDataToApiMapper,
            meldaRoAlertsStateApiToDataMapper,
            meldaRoTodaySummaryApiToDataMapper,
            meldaRoWeekSummaryApiToDataMapper,
            meldaRoDetectionDeviceGroupsApiToDataMapper,
            meldaRoDetectionSettingsApiToDataMapper,
            modifyMotionAlertsCooldownRequestDataToApiMapper,
            modifyMeldaRoSensitivityDataToApiMapper,
            modifyPetModeStateDataToApiMapper,
            meldaRoModifySmartActivationStateDataToApiMapper,
            coroutineContextProvider,
            geoIpRepository,
            timeProvider,
            meldaRoApiToDataExceptionMapper,
            systemNetworkDataSource
        )
    }

    @JvmStatic
    fun provideDefaultMotionMapper(): DefaultMotionMapper {
        // Fresh DefaultMotionMapper on each call, with no inputs.
        return DefaultMotionMapper()
    }
}
