/*
 * Wires location-related objects: a location repository, a default component, two use cases, and
 * several argument-free providers and mappers. Each factory builds a new instance from what its
 * caller passes in. The LocationRepository type is filled by LocationSetupDataRepository. The
 * membership status use case takes the BasicModeRepository type that
 * SubscriptionModule.provideSubscriptionRepository returns.
 */
package app.di7

import app.login.mapper.LoginRegionTypesProvider
import com.galdenix.partner.bell.data.location.repository.LocationSetupDataRepository
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCase
import com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCaseImpl
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCase
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCaseImpl
import injection.Provider
import internetservices.InternetServicesModule
import locationprofile.LocationProfileProvider
import coroutines.CoroutineContextProvider
import presentation.RoomAssignmentStateDomainToPresentationMapper
import location.LocationRepository
import internetusage.InternetUsageSummaryRepository
import locationcomponent.LocationDefaultComponent
import cloudconfig.CloudConfigurationAccessor
import application.ApplicationModule
import locationcontrol.LocationControlStore
import locationcontrol.LocationListStore
import basicmode.BasicModeRepository
import partneraccounts.PartnerAccountsLocalSource
import partnermapping.PartnerAccountsDataToLocationDomainModelMapper
import partnermapping.PartnerEntitledAccessAccountsDataToLocationDomainModelMapper

object LocationModule : Provider {

    /**
     * Unlike the other factories, this one passes its seven arguments by position. Any change to
     * the order of LocationSetupDataRepository's constructor parameters must be copied here, or
     * arguments of compatible types could land in the wrong slots.
     */
    @JvmStatic
    fun provideLocationSetupRepository(
        partnerAccountsLocalSource: PartnerAccountsLocalSource,
        currentLocationSource: LocationControlStore,
        locationSource: LocationListStore,
        cloudConfigurationAccessor: CloudConfigurationAccessor,
        partnerAccountsDataToLocationDomainModelMapper: PartnerAccountsDataToLocationDomainModelMapper,
        partnerEntitledAccessAccountsDataToLocationDomainModelMapper: PartnerEntitledAccessAccountsDataToLocationDomainModelMapper,
        locationProfileProvider: LocationProfileProvider
    ): LocationRepository = LocationSetupDataRepository(
        partnerAccountsLocalSource,
        currentLocationSource,
        locationSource,
        cloudConfigurationAccessor,
        partnerAccountsDataToLocationDomainModelMapper,
        partnerEntitledAccessAccountsDataToLocationDomainModelMapper,
        locationProfileProvider
    )

    /**
     * A no-argument factory: each call yields a new LocationDefaultComponent.
     */
    @JvmStatic
    fun provideLocationDefaultComponent(): LocationDefaultComponent = LocationDefaultComponent()

    /**
     * Returns only the GetAvailableInternetServicesUseCase interface, so callers never depend on
     * the Impl. The Impl gets the coroutine context provider and the usage summary repository by
     * name.
     */
    @JvmStatic
    fun provideGetAvailableInternetServicesUseCase(
        internetServicesModule: InternetServicesModule,
        coroutineContextProvider: CoroutineContextProvider,
        internetUsageSummaryRepository: InternetUsageSummaryRepository
    ): GetAvailableInternetServicesUseCase = GetAvailableInternetServicesUseCaseImpl(
        coroutineContextProvider = coroutineContextProvider,
        internetUsageSummaryRepository = internetUsageSummaryRepository
    )

    /**
     * One source of basicModeRepository is SubscriptionModule.provideSubscriptionRepository, which
     * wraps a SubscriptionRepository in BasicModeRepositoryImpl.
     */
    @JvmStatic
    fun provideGetMembershipStatusUseCase(
        basicModeRepository: BasicModeRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetMembershipStatusUseCase = GetMembershipStatusUseCaseImpl(
        basicModeRepository = basicModeRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Each call yields a new LoginRegionTypesProvider built with no arguments.
     */
    @JvmStatic
    fun provideLoginRegionTypesProvider(): LoginRegionTypesProvider = LoginRegionTypesProvider()

    /**
     * Supplies a RoomAssignmentStateDomainToPresentationMapper built with no arguments, whatever
     * the function name reads as.
     */
    @JvmStatic
    fun provideLocationService(applicationModule: ApplicationModule): RoomAssignmentStateDomainToPresentationMapper = RoomAssignmentStateDomainToPresentationMapper()

}
