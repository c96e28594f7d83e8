/*
 * Supplies network-related objects through stateless factory functions. Each function receives its
 * collaborators as parameters and returns a newly built instance, usually typed as an interface so
 * the concrete implementation stays hidden from callers. Nothing is cached, so every call yields a
 * new object and the caller must build the arguments beforehand.
 */
package authentication.di

import app.mapping2.CreateCustomerRequestMapper
import app.mapping2.DeepLinkProfileTypeMapper
import app.mapping2.ProfileAvatarDataMapper
import app.mapping2.ProfileTypeLocationMapper
import com.galdenix.authentication.data.datasource.remote.AuthenticationService
import com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCase
import com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCaseImpl
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCase
import com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCaseImpl
import coroutines.CoroutineContextProvider
import device.DeviceSource
import factory.Provider
import isp.DefaultIspMapper
import ispdetails.IspDetailsRepository
import ispdomain.IspDomainModule
import locationcontrol.LocationControlStore
import sollerel.SolleRelRepository
import person.PersonSource
import personlocal.PersonLocalSource
import securityowner.SecurityEventOwnerRepository

/**
 * A Kotlin object implementing Provider; its functions share no state.
 */
object NetworkDomainModule : Provider {

    /**
     * Wraps the given NetworkClient in a new AuthenticationService, the only constructor argument
     * supplied here.
     */
    fun provideAuthenticationService(
        networkClient: NetworkClient
    ): AuthenticationService = AuthenticationService(networkClient)

    /**
     * Builds the customer request mapper from three sub-mappers passed as named arguments. Each
     * argument has the same name as the constructor parameter it fills, so they cannot be mixed up
     * by position.
     */
    fun provideCreateCustomerRequestMapper(
        profileAvatarToCreateCustomerRequestPersonApiMapper: ProfileAvatarDataMapper,
        locationNameToCustomerLocationDataToApiMapper: ProfileTypeLocationMapper,
        notificationOptionsToCreateCustomerRequestApiMapper: DeepLinkProfileTypeMapper
    ): CreateCustomerRequestMapper =
        CreateCustomerRequestMapper(
            profileAvatarToCreateCustomerRequestPersonApiMapper = profileAvatarToCreateCustomerRequestPersonApiMapper,
            locationNameToCustomerLocationDataToApiMapper = locationNameToCustomerLocationDataToApiMapper,
            notificationOptionsToCreateCustomerRequestApiMapper = notificationOptionsToCreateCustomerRequestApiMapper
        )

    /**
     * Takes no arguments and returns a new DefaultIspMapper on each call.
     */
    fun provideDefaultIspMapper(): DefaultIspMapper = DefaultIspMapper()

    /**
     * Returns GetIspDeviceDataUsagesUseCaseImpl behind the GetIspDeviceDataUsagesUseCase
     * interface. It is built from the coroutine context provider and the ISP details repository.
     */
    fun provideGetIspDeviceDataUsagesUseCase(
        ispSource: IspDomainModule,
        coroutineContextProvider: CoroutineContextProvider,
        ispDetailsRepository: IspDetailsRepository
    ): GetIspDeviceDataUsagesUseCase = GetIspDeviceDataUsagesUseCaseImpl(
        coroutineContextProvider = coroutineContextProvider,
        ispDetailsRepository = ispDetailsRepository
    )

    /**
     * The use case gets its events from solleRelRepository and runs with the supplied
     * coroutineContextProvider.
     */
    fun provideGetSolleRelEventsUseCase(
        solleRelRepository: SolleRelRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetSolleRelEventsUseCase = GetSolleRelEventsUseCaseImpl(
        solleRelRepository = solleRelRepository,
        coroutineContextProvider = coroutineContextProvider
    )

    /**
     * Builds SecurityEventOwnerDataRepository from the person, device, local person and
     * current-location sources, each passed under the same name. The result is returned as the
     * SecurityEventOwnerRepository interface.
     */
    fun provideSecurityEventOwnerRepository(
        personSource: PersonSource,
        deviceSource: DeviceSource,
        personLocalSource: PersonLocalSource,
        currentLocationSource: LocationControlStore
    ): SecurityEventOwnerRepository = SecurityEventOwnerDataRepository(
        personSource = personSource,
        deviceSource = deviceSource,
        personLocalSource = personLocalSource,
        currentLocationSource = currentLocationSource
    )
}
