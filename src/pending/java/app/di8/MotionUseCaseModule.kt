/*
 * Supplies a Dagger graph with motion-related objects: use-case implementations returned under
 * their interface types, plus helpers, a network-backed service and a mapper. Each method only
 * constructs an object from parameters that Dagger resolves from other bindings, so every
 * parameter type needs its own binding somewhere in the graph or the component fails to compile.
 * None of the methods carries a scope annotation, so Dagger calls them again for each injection
 * and no instance is shared between consumers through this module.
 */
package app.di8

import motionmapper.MeldaRoSourceDomainToPresentationMapper
import com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCase
import com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCaseImpl
import com.galdenix.motion.data.remote.MotionService
import com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCase
import com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCaseImpl
import dagger.Module
import dagger.Provides
import coroutines.CoroutineContextProvider
import permission.CameraPermissionRepository
import torrenix.TorreNixSettingsRepository
import securitymapper.GetDigitalSecuritySettingsRequestToDataContextMapper
import repository.CacheRepository
import locationsetup.LocationRepository
import person.PersonRepository
import wifinetwork.WifiNetworkRepository
import currentlocation.CurrentLocationInformationRepository
import motionhelper.MotionHelper
import motionsource.MotionSourceHelper
import motiondetection.MotionDetector
import motionmapper.MeldaRoSourceMapper

@Module
class MotionUseCaseModule {

    /**
     * Arguments are positional, so they must stay in the order the Impl constructor declares them:
     * coroutine context provider first, then the permission repository.
     */
    @Provides
    fun provideCameraPermissionStateUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        cameraPermissionRepository: CameraPermissionRepository
    ): GetCameraPermissionStateUseCase =
        GetCameraPermissionStateUseCaseImpl(coroutineContextProvider, cameraPermissionRepository)

    /**
     * Named arguments keep this call independent of constructor order; the CacheRepository is
     * passed as deviceRepository and the security-settings mapper as
     * getTorreNixSettingsRequestToDataContextMapper.
     */
    @Provides
    fun provideTorreNixSettingsUseCase(
        torreNixSettingsRepository: TorreNixSettingsRepository,
        getTorreNixSettingsRequestToDataContextMapper: GetDigitalSecuritySettingsRequestToDataContextMapper,
        deviceRepository: CacheRepository,
        locationSetupRepository: LocationRepository,
        personRepository: PersonRepository,
        wifiNetworkRepository: WifiNetworkRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetTorreNixSettingsUseCase =
        GetTorreNixSettingsUseCaseImpl(
            torreNixSettingsRepository = torreNixSettingsRepository,
            deviceRepository = deviceRepository,
            personRepository = personRepository,
            locationSetupRepository = locationSetupRepository,
            getTorreNixSettingsRequestToDataContextMapper = getTorreNixSettingsRequestToDataContextMapper,
            wifiNetworkRepository = wifiNetworkRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Positional arguments: the location information repository first, then the coroutine context
     * provider.
     */
    @Provides
    fun provideResidentialLocationUseCase(
        currentLocationInformationRepository: CurrentLocationInformationRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetResidentialCurrentLocationInformationUseCase =
        GetResidentialCurrentLocationInformationUseCaseImpl(
            currentLocationInformationRepository,
            coroutineContextProvider
        )


    /**
     * Needs no dependencies; being unscoped, each injection receives a fresh MotionHelper.
     */
    @Provides
    fun provideMotionHelper(): MotionHelper =
        MotionHelper()

    /**
     * MotionService is built on whatever NetworkClient the graph provides.
     */
    @Provides
    fun provideMotionService(networkClient: NetworkClient): MotionService =
        MotionService(networkClient)

    /**
     * Constructed without arguments and unscoped, like the helper above.
     */
    @Provides
    fun provideMotionSourceHelper(): MotionSourceHelper =
        MotionSourceHelper()

    @Provides
    fun provideMotionDetector(): MotionDetector =
        MotionDetector()

    /**
     * The domain-to-presentation mapper must itself be resolvable by Dagger, through a binding or
     * an injectable constructor, or this binding fails at compile time.
     */
    @Provides
    fun provideMeldaRoSourceMapper(
        meldaRoSourceDomainToPresentationMapper: MeldaRoSourceDomainToPresentationMapper
    ): MeldaRoSourceMapper =
        MeldaRoSourceMapper(meldaRoSourceDomainToPresentationMapper)
}
