/*
 * Wires authentication, device, security-event and location-settings objects by hand. Each provide
 * function takes its collaborators as parameters and returns a newly built instance, so the caller
 * must build those collaborators first and pass them in. The object keeps no state and no function
 * caches its result, so every call creates a fresh object. Several functions construct a concrete
 * data class but return it typed as an interface, so callers see only the interface.
 */
package authentication.di

import app.valvador.mapper.DeviceSteeringTimeMapper
import app.valvador.mapper.ValvaDorDomainMapper
import app.torrenix.mapping.SecurityEventsRequestMapper
import app.location.mapping2.ProfileTypeDomainToDataMapper
import app.mapping2.CustomerDataToDomainMapper
import app.mapping2.MagicLinkSignUpMapper
import app.mapping2.PasswordlessLoginDataToDomainMapper
import authsupport.AuthenticationSupportRepository
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.data.datasource.remote.AuthenticationSupportRemoteDataSource
import com.galdenix.authentication.data.repository.AuthenticationSupportDataRepository
import com.galdenix.torrenix.data.remote.SecurityEventDataSource
import com.galdenix.torrenix.data.remote.SecurityEventService
import com.galdenix.partner.bell.data.location.repository.BellAccountLocationsSettingsDataRepository
import com.galdenix.wifi.data.valvador.repository.DeviceTypeInformationDataRepository
import com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier
import coroutines.CoroutineContextProvider
import defaults.DefaultMapper
import devicesteering.DeviceSteeringDataModule
import devicetypeinfo.DeviceTypeInformationRepository
import eventdetails.DailyEventDetailsApiToDataMapper
import eventdetails.HourlyEventDetailsApiToDataMapper
import factory.Provider
import localtoken.AuthenticationTokenLocalSource
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import domain.mappers.LocationListMapper
import locationsettings.AccountLocationsSettingsRepository
import persistence.PrimitivePersistenceAccessor
import persistence.PrimitivePersistenceDataAccessor
import profile.LocationProfileProvider
import securityevent.EventLocationDomainToPresentationMapper
import securityevent.SecurityEventPresentationMapper
import securityevent.SecurityEventQueryTypeDomainToPresentationMapper
import securityevent.SecurityEventTypeDomainToPresentationMapper
import securityevent.WebsiteCategoryDomainToPresentationMapper
import token.TokenTimeToLiveToExpiryTimestampResolver

/**
 * Implements Provider as a Kotlin object, so its functions are called on AuthenticationDataModule
 * directly without creating an instance.
 */
object AuthenticationDataModule : Provider {

    /**
     * Forwards all ten collaborators by name into AuthenticationSupportDataRepository and returns
     * it as the AuthenticationSupportRepository interface. Because the arguments are named,
     * reordering the constructor's parameters does not affect this call. Renaming one of them
     * stops this code from compiling until the argument name here is changed too.
     */
    fun provideAuthenticationSupportRepository(
        profileTypeProvider: LocationProfileProvider,
        locationProfileTypeDomainToDataModelMapper: ProfileTypeDomainToDataMapper,
        authenticationSupportRemoteDataSource: AuthenticationSupportRemoteDataSource,
        passwordlessLoginDataToDomainMapper: PasswordlessLoginDataToDomainMapper,
        customerDataToDomainMapper: CustomerDataToDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        magicLinkSignUpRequestDomainToDataMapper: MagicLinkSignUpMapper,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        tokenTimeToLiveToExpiryTimestampResolver: TokenTimeToLiveToExpiryTimestampResolver,
        authenticationTokenLocalSource: AuthenticationTokenLocalSource
    ): AuthenticationSupportRepository = AuthenticationSupportDataRepository(
        profileTypeProvider = profileTypeProvider,
        locationProfileTypeDomainToDataModelMapper = locationProfileTypeDomainToDataModelMapper,
        authenticationSupportRemoteDataSource = authenticationSupportRemoteDataSource,
        passwordlessLoginDataToDomainMapper = passwordlessLoginDataToDomainMapper,
        customerDataToDomainMapper = customerDataToDomainMapper,
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        magicLinkSignUpRequestDomainToDataMapper = magicLinkSignUpRequestDomainToDataMapper,
        primitivePersistenceAccessor = primitivePersistenceAccessor,
        tokenTimeToLiveToExpiryTimestampResolver = tokenTimeToLiveToExpiryTimestampResolver,
        authenticationTokenLocalSource = authenticationTokenLocalSource
    )

    /**
     * Returns a ValvaDorDomainMapper built from deviceSteeringDataToDomainMapper.
     */
    fun provideDeviceSteeringDataRepository(
        deviceSteeringSource: DeviceSteeringDataModule,
        deviceSteeringDataToDomainMapper: DeviceSteeringTimeMapper
    ): ValvaDorDomainMapper = ValvaDorDomainMapper(deviceSteeringDataToDomainMapper)

    /**
     * The deviceTypeIdentifier argument fills the constructor's getDeviceTypeResourceUseCase
     * parameter. The other two arguments keep their own names, and the result is exposed only as
     * DeviceTypeInformationRepository.
     */
    fun provideDeviceTypeInformationRepository(
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        deviceTypeIdentifier: DeviceTypeIdentifier
    ): DeviceTypeInformationRepository = DeviceTypeInformationDataRepository(
        cloudConfigurationAccessor = cloudConfigurationAccessor,
        primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
        getDeviceTypeResourceUseCase = deviceTypeIdentifier
    )

    /**
     * Takes no dependencies; each call makes a new DefaultMapper.
     */
    fun provideDefaultMapper(): DefaultMapper = DefaultMapper()

    /**
     * The service and the request mapper go in under their own names. The daily and hourly details
     * mappers fill the constructor's torreNixDailyApiToDataMapper and
     * torreNixHourlyApiToDataMapper parameters respectively.
     */
    fun provideSecurityEventDataSource(
        securityEventService: SecurityEventService,
        torreNixEventRequestDataToApiMapper: SecurityEventsRequestMapper,
        torreNixDailyEventDetailsApiToDataMapper: DailyEventDetailsApiToDataMapper,
        torreNixHourlyEventDetailsApiToDataMapper: HourlyEventDetailsApiToDataMapper
    ): SecurityEventDataSource = SecurityEventDataSource(
        securityEventService = securityEventService,
        torreNixEventRequestDataToApiMapper = torreNixEventRequestDataToApiMapper,
        torreNixDailyApiToDataMapper = torreNixDailyEventDetailsApiToDataMapper,
        torreNixHourlyApiToDataMapper = torreNixHourlyEventDetailsApiToDataMapper
    )

    /**
     * Combines four domain-to-presentation mappers into one SecurityEventPresentationMapper. The
     * query-type mapper fills queryTypeDomainToPresentationMapper, and the other three keep their
     * names.
     */
    fun provideSecurityEventPresentationMapper(
        securityEventQueryTypeDomainToPresentationMapper: SecurityEventQueryTypeDomainToPresentationMapper,
        websiteCategoryDomainToPresentationMapper: WebsiteCategoryDomainToPresentationMapper,
        eventLocationDomainToPresentationMapper: EventLocationDomainToPresentationMapper,
        securityEventTypeDomainToPresentationMapper: SecurityEventTypeDomainToPresentationMapper
    ): SecurityEventPresentationMapper = SecurityEventPresentationMapper(
        queryTypeDomainToPresentationMapper = securityEventQueryTypeDomainToPresentationMapper,
        websiteCategoryDomainToPresentationMapper = websiteCategoryDomainToPresentationMapper,
        eventLocationDomainToPresentationMapper = eventLocationDomainToPresentationMapper,
        securityEventTypeDomainToPresentationMapper = securityEventTypeDomainToPresentationMapper
    )

    /**
     * Returns a concrete data repository behind the AccountLocationsSettingsRepository interface.
     * locationSource fills locationListSource, currentLocationSource fills locationControlStore
     * and the mapper fills locationListMapper. The coroutineContextProvider is passed through
     * unchanged.
     */
    fun provideLocationSettingsRepository(
        locationSource: LocationListStore,
        currentLocationSource: LocationControlStore,
        locationSubscriptionPairToLocationSettingsDomainMapper: LocationListMapper,
        coroutineContextProvider: CoroutineContextProvider
    ): AccountLocationsSettingsRepository = BellAccountLocationsSettingsDataRepository(
        locationListSource = locationSource,
        locationControlStore = currentLocationSource,
        locationListMapper = locationSubscriptionPairToLocationSettingsDomainMapper,
        coroutineContextProvider = coroutineContextProvider
    )
}
