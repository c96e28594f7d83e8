/*
 * Factory functions that build a settings source, a security event query repository, a mapper, a
 * use case, a default state and a timeout service. Every dependency arrives as an argument, and
 * each function calls a constructor directly, so every call yields a new instance and nothing is
 * cached or shared. Any singleton scoping must come from whatever calls these functions.
 */
package app.di7

import app.torrenix.mapping.SecurityEventQueryRepository
import app.torrenix.mapping.SecurityEventQueryTypeApiToDataMapper
import app.torrenix.mapping.TorreNixEventTypeApiToDataMapper
import app.prefs2.SettingsSource
import subscription.SubscriptionRepository
import datetime.LocalDateTimeToLongMapper
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCase
import com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl
import injection.Provider
import time.TimeProvider
import persistence.PrimitivePersistenceDataAccessor
import coroutines.CoroutineContextProvider
import presentation.TimeoutService
import location.LocationRepository
import mapping.domain.BasicModeDomainMapper
import state.BasicModeState
import application.ApplicationModule
import customer.CustomerDataToDatabaseModelMapper
import customer.CustomerDatabaseToDataModelMapper

/**
 * As an object with no fields, this module is a single instance, and each function's result
 * depends only on its arguments.
 */
object BasicModeModule : Provider {

    /**
     * The function name says customer repository, but it returns a SettingsSource. The accessor
     * and both customer mappers are passed by name, so reordering SettingsSource's parameters
     * cannot silently swap the two mappers.
     */
    @JvmStatic
    fun provideCustomerRepository(
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        customerDataToDatabaseModelMapper: CustomerDataToDatabaseModelMapper,
        customerDatabaseToDataModelMapper: CustomerDatabaseToDataModelMapper
    ): SettingsSource = SettingsSource(
        primitivePersistenceDataAccessor = primitivePersistenceDataAccessor,
        customerDataToDatabaseModelMapper = customerDataToDatabaseModelMapper,
        customerDatabaseToDataModelMapper = customerDatabaseToDataModelMapper
    )

    /**
     * Takes the same three dependencies, passed by name, as
     * WifiUseCaseModule.provideSecurityEventQueryRepository, but builds a
     * SecurityEventQueryRepository instead of a SecurityEventRepository.
     */
    @JvmStatic
    fun provideSecurityEventQueryRepository(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): SecurityEventQueryRepository =
        SecurityEventQueryRepository(
            localDateTimeToLongMapper = localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper = securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper = torreNixEventTypeApiToDataMapper
        )

    /**
     * Takes no dependencies and returns a fresh mapper on each call.
     */
    @JvmStatic
    fun provideBasicModeDomainMapper(): BasicModeDomainMapper = BasicModeDomainMapper()

    // subscriptionRepository is required here but not passed on to the use case.
    @JvmStatic
    fun provideGetIsBasicModeUseCase(
        subscriptionRepository: SubscriptionRepository,
        locationSetupRepository: LocationRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetIsBasicModeUseCase =
        GetIsBasicModeUseCaseImpl(
            locationSetupRepository = locationSetupRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * The default state comes from BasicModeState's no-argument constructor.
     */
    @JvmStatic
    fun provideBasicModeStateDefault(): BasicModeState = BasicModeState()

    @JvmStatic
    fun provideTimeoutService(
        applicationModule: ApplicationModule,
        timeProvider: TimeProvider
    ): TimeoutService = TimeoutService(timeProvider = timeProvider)

}
