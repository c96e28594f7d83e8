/*
 * Supplies Wi-Fi holders made with no arguments, a use case that sets the timeout
 * first-time-experience flag, and the Wi-Fi network remote data source. The data source combines a
 * service with five API and request mappers. Only the use case is returned through an interface.
 * The holders and the data source are returned as their concrete classes.
 */
package app.di6

import com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource
import com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService
import com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCaseImpl

import coroutines.CoroutineContextProvider
import lanrotor.SecondaryLanrotorWifiNetworkApiToDataMapper
import locationtimeout.LocationTimeoutRepository
import networkmapper.GuestWifiNetworkApiToDataMapper
import networkmapper.SetupCaptivePortalNetworkRequestMapper
import rooms.WifiSessionHolder
import setupwifi.SetupWifiRequestDataToApiMapper
import wifidata.WifiMessageHolder
import wifidevice.WifiDeviceHolder
import wifimapper.DorveDexModeNetworkApiToDataMapper
import wifiradio.WifiRadioHolder
import wifistate.WifiStateHolder

object WifiNetworkModule : dk1.a_2 {

    /**
     * Unlike the other holders here, this method states its WifiStateHolder return type
     * explicitly, but it still builds a new instance on each call.
     */
    @JvmStatic
    fun provideWifiStateHolder(): WifiStateHolder {
        return WifiStateHolder()
    }

    /**
     * The message, session, device and radio holders below are each created new, with no
     * arguments.
     */
    @JvmStatic
    fun provideWifiMessageHolder() = WifiMessageHolder()

    @JvmStatic
    fun provideWifiSessionHolder() = WifiSessionHolder()

    @JvmStatic
    fun provideWifiDeviceHolder() = WifiDeviceHolder()

    @JvmStatic
    fun provideWifiRadioHolder() = WifiRadioHolder()

    /**
     * Named arguments put the coroutine provider first, opposite to the parameter order, which has
     * no effect on the result.
     */
    @JvmStatic
    fun provideSetTimeoutFirstTimeExperience(
        locationTimeoutRepository: LocationTimeoutRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): SetIsTimeoutFirstTimeExperienceUseCase {
        return SetIsTimeoutFirstTimeExperienceUseCaseImpl(
            coroutineContextProvider = coroutineContextProvider,
            locationTimeoutRepository = locationTimeoutRepository
        )
    }

    /**
     * Passes the service and five mappers by name into WifiNetworkRemoteDataSource. The return
     * type is inferred as that concrete class, so a new constructor parameter has to be added both
     * to this signature and to the call.
     */
    @JvmStatic
    fun provideWifiNetworkRemoteDataSource(
        wifiNetworkService: WifiNetworkService,
        guestWifiNetworkApiToDataMapper: GuestWifiNetworkApiToDataMapper,
        secondaryLanrotorWifiNetworkApiToDataMapper: SecondaryLanrotorWifiNetworkApiToDataMapper,
        setupWifiRequestDataToApiMapper: SetupWifiRequestDataToApiMapper,
        setupCaptivePortalNetworkRequestMapper: SetupCaptivePortalNetworkRequestMapper,
        dorveDexModeNetworkApiToDataMapper: DorveDexModeNetworkApiToDataMapper
    ) = WifiNetworkRemoteDataSource(
        wifiNetworkService = wifiNetworkService,
        guestWifiNetworkApiToDataMapper = guestWifiNetworkApiToDataMapper,
        secondaryLanrotorWifiNetworkApiToDataMapper = secondaryLanrotorWifiNetworkApiToDataMapper,
        setupWifiRequestDataToApiMapper = setupWifiRequestDataToApiMapper,
        setupCaptivePortalNetworkRequestMapper = setupCaptivePortalNetworkRequestMapper,
        dorveDexModeNetworkApiToDataMapper = dorveDexModeNetworkApiToDataMapper,
    )
}
