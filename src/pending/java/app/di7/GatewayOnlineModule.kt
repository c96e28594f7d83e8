/*
 * Builds the gateway-online onboarding use case, plus mappers, a security-events use case and a
 * default Wi-Fi update use case. Each factory returns a new instance per call and keeps nothing
 * between calls. The gateway-online factory is the most sensitive. It passes seven dependencies by
 * position, and their order differs from the order of its own parameters. The connection-medium
 * factory null-checks an application module that the built mapper never receives.
 */
package app.di7

import com.galdenix.torrenix.domain.usecase.TorreNixHistogramEventsUseCaseImpl
import com.galdenix.torrenix.domain.usecase.GetTorreNixCategoricalEventsUseCase
import com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCase
import com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCaseImpl
import com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCase
import com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCaseImpl
import provider.Provider
import coroutines.CoroutineContextProvider
import presentation.DeviceConnectionMediumDomainToPresentationMapper
import nodes.DetectNodesRepository
import connectionmedium.DeviceConnectionMediumPresentationMapper
import gateway.GatewayMapper
import permissions.BluetoothRepository
import permissions.LocationPermissionRepository
import java.util.Objects
import addnodes.DeterminePostAddNodesStateRepository
import application.ApplicationModule
import locationstate.LocationStateRepository
import securityevents.SecurityEventsRepository
import wifinetwork.WifiNetworkRepository

object GatewayOnlineModule : Provider {

    /**
     * Takes no arguments. Each call returns a separate GatewayMapper.
     */
    @JvmStatic
    fun provideGatewayMapper(): GatewayMapper {
        return GatewayMapper()
    }

    @JvmStatic
    fun provideDeviceConnectionMediumMapper(module: ApplicationModule, deviceConnectionMediumDomainToPresentationMapper: DeviceConnectionMediumDomainToPresentationMapper): DeviceConnectionMediumPresentationMapper {
        // The module is checked only for null. The presentation mapper is wrapped around the
        // domain-to-presentation mapper passed by position.
        Objects.requireNonNull(module)
        return DeviceConnectionMediumPresentationMapper(deviceConnectionMediumDomainToPresentationMapper)
    }

    /**
     * Arguments are positional, so they must match the constructor's order, not this method's
     * order. wifiNetworkRepository goes second, ahead of the location-permission and Bluetooth
     * repositories, which come before it in the parameter list. Reordering parameters here or in
     * the constructor means checking this call, because several types differ and the compiler will
     * flag only type mismatches.
     */
    @JvmStatic
    fun provideGatewayOnline(detectNodesRepository: DetectNodesRepository, locationPermissionRepository: LocationPermissionRepository, bluetoothRepository: BluetoothRepository, wifiNetworkRepository: WifiNetworkRepository, determinePostAddNodesStateRepository: DeterminePostAddNodesStateRepository, locationStateRepository: LocationStateRepository, coroutineContextProvider: CoroutineContextProvider): GatewayOnlineUseCase {
        return GatewayOnlineUseCaseImpl(detectNodesRepository, wifiNetworkRepository, locationPermissionRepository, bluetoothRepository, determinePostAddNodesStateRepository, locationStateRepository, coroutineContextProvider)
    }

    @JvmStatic
    fun provideTorreNixCategoricalEvents(
        securityEventsRepository: SecurityEventsRepository,
        coroutineContextProvider: CoroutineContextProvider,
    ): GetTorreNixCategoricalEventsUseCase {
        // Callers only see the GetTorreNixCategoricalEventsUseCase interface. The object actually
        // built is TorreNixHistogramEventsUseCaseImpl, given the security-events repository and
        // the coroutine context provider by name.
        return TorreNixHistogramEventsUseCaseImpl(
            securityEventsRepository = securityEventsRepository,
            coroutineContextProvider = coroutineContextProvider,
        )
    }

    @JvmStatic
    fun provideUpdateDefaultWifiNetwork(
        coroutineContextProvider: CoroutineContextProvider,
        wifiNetworkRepository: WifiNetworkRepository,
    ): UpdateDefaultWifiNetworkDetailsUseCase {
        // Named arguments pass wifiNetworkRepository and coroutineContextProvider to the
        // constructor, even though this method lists them in the reverse order.
        return UpdateDefaultWifiNetworkDetailsUseCaseImpl(
            wifiNetworkRepository = wifiNetworkRepository,
            coroutineContextProvider = coroutineContextProvider
        )
    }
}
