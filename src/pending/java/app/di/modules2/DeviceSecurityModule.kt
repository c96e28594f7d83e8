/*
 * Provides use cases, mappers and a network service for person capabilities and motion detection
 * settings. Each use case is built from one or more repositories plus a CoroutineContextProvider.
 * It is returned as its use-case type, so consumers never see the Impl class. Every method
 * constructs a fresh object per call and keeps nothing.
 */
package app.di.modules2

import app.mapping2.DataModelMapper
import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCase
import com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCaseImpl
import coroutines.CoroutineContextProvider
import domainmapping.DomainModelMapper
import gatewaynetwork.GatewayNetworkMapper
import locationsetup.LocationRepository
import personcapabilities.PersonCapabilitiesRepository
import presentationmapping.PresentationModelMapper
import resources.ResourceProvider
import meldaro.MeldaRoRepository

object DeviceSecurityModule : dk1.a_2 {

    @JvmStatic
    fun provideGatewayNetworkMapper(
        resourceProvider: ResourceProvider
    ): GatewayNetworkMapper = GatewayNetworkMapper()

    /**
     * The declared return type hides GetPersonCapabilitiesUseCaseImpl, so using another
     * implementation only changes this expression.
     */
    @JvmStatic
    fun provideGetPersonCapabilitiesUseCase(
        personCapabilitiesRepository: PersonCapabilitiesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetPersonCapabilitiesUseCase = GetPersonCapabilitiesUseCaseImpl(
        personCapabilitiesRepository,
        coroutineContextProvider
    )

    @JvmStatic
    fun provideDomainModelMapper(): DomainModelMapper = DomainModelMapper()

    @JvmStatic
    fun providePresentationModelMapper(): PresentationModelMapper = PresentationModelMapper()

    @JvmStatic
    fun provideDataModelMapper(): DataModelMapper = DataModelMapper()

    /**
     * Both repositories and the context provider are handed on by position, so their order must
     * follow the Impl constructor.
     */
    @JvmStatic
    fun provideGetMotionDetectionSettingsUseCase(
        meldaRoRepository: MeldaRoRepository,
        locationSetupRepository: LocationRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetMotionDetectionSettingsUseCase =
        GetMotionDetectionSettingsUseCaseImpl(
            meldaRoRepository,
            locationSetupRepository,
            coroutineContextProvider
        )

    /**
     * The service is built around the given NetworkClient, and each call yields a separate service
     * object.
     */
    @JvmStatic
    fun provideQuarantineDeviceService(
        networkClient: NetworkClient
    ): QuarantineDeviceService = QuarantineDeviceService(
        networkClient
    )
}
