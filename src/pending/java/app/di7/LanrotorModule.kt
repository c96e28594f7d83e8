/*
 * Creates Lanrotor network mappers and use cases, a location-state presentation mapper, a security
 * mapper and the SSO authenticator. Three factories take a ResourceProvider, ApplicationModule or
 * MapperModule that is only checked for null. They then return an object built with no arguments.
 * The network-details use case and the SSO authenticator are built from repositories passed by
 * name. Two different location repository types are involved, so wiring one into the other's slot
 * fails at compile time.
 */
package app.di7

import resources.ResourceProvider
import app.lte.mapper.LteDataPairToDomainMapper
import mappers.MapperModule
import com.galdenix.authentication.domain.usecase.SsoAuthenticator
import com.galdenix.wifi.domain.settings.location.usecase.GetLanrotorNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.GetLanrotorNetworkDetailsUseCaseImpl
import provider.Provider
import locationprofile.LocationProfileProvider
import coroutines.CoroutineContextProvider
import presentation.DeviceDetailsStatePresentationMapper
import locationrepository.FronthaulLocationRepository
import locationrepository.LocationRepository
import java.util.Objects
import networkaccess.NetworkAccessRepository
import application.ApplicationModule
import authtoken.AuthenticationTokenRepository
import clock.CurrentTimeProvider
import wifipassword.WifiPasswordRepository
import customer.CustomerRepository
import wifinetwork.SecondaryWifiNetworkRepository
import errormapping.SecurityMapper
import locationdata.SignalMapper
import mapping.LanrotorMapper

object LanrotorModule : Provider {

    @JvmStatic
    fun provideSecurityMapper(resourceProvider: ResourceProvider): SecurityMapper {
        // resourceProvider must be non-null, or NullPointerException is thrown. SecurityMapper
        // itself is built without it.
        Objects.requireNonNull(resourceProvider)
        return SecurityMapper()
    }

    @JvmStatic
    fun provideLocationStateMapper(applicationModule: ApplicationModule): DeviceDetailsStatePresentationMapper {
        // The factory is named for location state, but it returns a
        // DeviceDetailsStatePresentationMapper. The applicationModule argument is only
        // null-checked.
        Objects.requireNonNull(applicationModule)
        return DeviceDetailsStatePresentationMapper()
    }

    @JvmStatic
    fun provideLanrotorMapper(mapperModule: MapperModule): LanrotorMapper {
        // The mapperModule argument is only null-checked. LanrotorMapper has no constructor
        // arguments.
        Objects.requireNonNull(mapperModule)
        return LanrotorMapper()
    }

    /**
     * locationRepository is a FronthaulLocationRepository here. The SSO factory below takes a
     * LocationRepository instead. The five dependencies go to the constructor by name, so this
     * list's order is free.
     */
    @JvmStatic
    fun provideLanrotorNetworkDetails(
        coroutineContextProvider: CoroutineContextProvider,
        secondaryWifiNetworkRepository: SecondaryWifiNetworkRepository,
        networkAccessRepository: NetworkAccessRepository,
        wifiPasswordRepository: WifiPasswordRepository,
        locationRepository: FronthaulLocationRepository,
    ): GetLanrotorNetworkDetailsUseCase {
        return GetLanrotorNetworkDetailsUseCaseImpl(
            secondaryWifiNetworkRepository = secondaryWifiNetworkRepository,
            networkAccessRepository = networkAccessRepository,
            wifiPasswordRepository = wifiPasswordRepository,
            locationRepository = locationRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }

    /**
     * The factory name refers to Lanrotor, but the result is an LteDataPairToDomainMapper built
     * with no arguments.
     */
    @JvmStatic
    fun provideLanrotorDataMapper(): LteDataPairToDomainMapper {
        return LteDataPairToDomainMapper()
    }

    /**
     * SignalMapper takes no arguments. Each call returns a new one.
     */
    @JvmStatic
    fun provideLanrotorSignalMapper(): SignalMapper {
        return SignalMapper()
    }

    /**
     * Unlike the factories above, this one returns a concrete SsoAuthenticator, not an interface.
     * Its locationSetupRepository slot takes a LocationRepository. All five dependencies are
     * passed by name.
     */
    @JvmStatic
    fun provideSsoAuthenticator(
        customerRepository: CustomerRepository,
        authenticationTokenRepository: AuthenticationTokenRepository,
        locationSetupRepository: LocationRepository,
        locationProfileProvider: LocationProfileProvider,
        currentTimeProvider: CurrentTimeProvider
    ): SsoAuthenticator {
        return SsoAuthenticator(
            customerRepository = customerRepository,
            authenticationTokenRepository = authenticationTokenRepository,
            locationSetupRepository = locationSetupRepository,
            locationProfileProvider = locationProfileProvider,
            currentTimeProvider = currentTimeProvider
        )
    }
}
