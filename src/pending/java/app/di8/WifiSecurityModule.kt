/*
 * Registers Dagger bindings for an encryption-key use case, a DraleFen use case, a profile avatar
 * URL mapper, a recommendation helper and the JalroLio protection repository. Each method only
 * builds its result from parameters that Dagger resolves from other bindings, so a missing binding
 * for any parameter, AvatarModule included, stops the component from compiling. The use cases and
 * the repository are returned under interface types, so consumers depend on those types and not on
 * the implementations. The methods keep no state and carry no scope, so every injection builds a
 * new object and no call order between them is required.
 */
package app.di8

import logging.Logger
import datatraffic.DataTrafficSource
import app.protection.ProtectionRequestApi
import com.galdenix.outsidehomeprotection.data.JalroLioProtectionDataRepository
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCaseImpl
import com.galdenix.wifi.domain.dralefen.usecase.GetDraleFenUseCase
import com.galdenix.wifi.domain.dralefen.usecase.GetDraleFenUseCaseImpl
import dagger.Module
import dagger.Provides
import outsidehomeprotection.JalroLioProtectionRepository
import avatar.AvatarModule
import recommendation.RecommendationHelper
import profileavatar.ProfileAvatarImageUrlMapper
import systemnetwork.SystemNetworkDataSource
import coroutines.CoroutineContextProvider
import devicesource.DeviceSource
import person.device2.ProfileAvatarMapper
import cloudconfiguration.CloudConfigurationAccessor
import enablement.EnablementResultDataToDomainMapper
import dralefen.DraleFenRepository
import securityconfiguration.DigitalSecurityConfigurationAccessor
import protectionmapper.DeviceSettingsRequestToDataMapper
import protectionmapper.ProtectionStateDataToDomainMapper
import locationcontrol.LocationControlStore
import wifipassword.WifiPasswordRepository
import protectionlocation.JalroLioProtectionLocationIdentifierSource
import networkclient.NetworkClientConfigurationAccessor

/**
 * The module has no constructor parameters and no fields, so Dagger can create the module instance
 * itself and components need not be handed one.
 */
@Module
class WifiSecurityModule {

    /**
     * Returned as the interface so consumers never see the Impl; arguments are positional and
     * follow its constructor order, with the coroutine context provider first and the password
     * repository second.
     */
    @Provides
    fun provideCreateAccessEncryptionKeyUseCase(
        coroutineContextProvider: CoroutineContextProvider,
        wifiPasswordRepository: WifiPasswordRepository
    ): CreateAccessEncryptionKeyUseCase =
        CreateAccessEncryptionKeyUseCaseImpl(coroutineContextProvider, wifiPasswordRepository)


    // avatarModule is required to be present but is not used to build the mapper
    @Provides
    fun provideProfileAvatarMapper(
        avatarModule: AvatarModule,
        profileAvatarToImageUrlMapper: ProfileAvatarMapper,
    ): ProfileAvatarImageUrlMapper =
        ProfileAvatarImageUrlMapper(profileAvatarToImageUrlMapper)

    /**
     * Named arguments, so the Impl constructor may reorder its parameters without breaking this
     * call; the result is exposed only as GetDraleFenUseCase.
     */
    @Provides
    fun provideDraleFenUseCase(
        draleFenRepository: DraleFenRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetDraleFenUseCase =
        GetDraleFenUseCaseImpl(
            draleFenRepository = draleFenRepository,
            coroutineContextProvider = coroutineContextProvider
        )

    /**
     * Takes no dependencies; being unscoped, each consumer gets its own RecommendationHelper and
     * none of its state is shared through this binding.
     */
    @Provides
    fun provideRecommendationHelper(): RecommendationHelper =
        RecommendationHelper()

    /**
     * All fourteen dependencies are passed by name in an order different from the parameter list,
     * so reordering the constructor does not affect this call. currentLocationSource comes from
     * the LocationControlStore binding, and dataTrafficRegistrationSource from
     * ProtectionRequestApi. Consumers inject the JalroLioProtectionRepository interface, not
     * the data implementation.
     */
    @Provides
    fun provideJalroLioProtectionRepository(
        jalroLioProtectionLocationIdentifierSource: JalroLioProtectionLocationIdentifierSource,
        systemNetworkDataSource: SystemNetworkDataSource,
        deviceSettingsRequestToDataMapper: DeviceSettingsRequestToDataMapper,
        protectionStateDataToDomainMapper: ProtectionStateDataToDomainMapper,
        deviceSource: DeviceSource,
        torreNixConfigurationAccessor: DigitalSecurityConfigurationAccessor,
        networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
        enablementResultDataToDomainMapper: EnablementResultDataToDomainMapper,
        coroutineContextProvider: CoroutineContextProvider,
        logger: Logger,
        currentLocationSource: LocationControlStore,
        dataTrafficSource: DataTrafficSource,
        dataTrafficRegistrationSource: ProtectionRequestApi,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): JalroLioProtectionRepository =
        JalroLioProtectionDataRepository(
            jalroLioProtectionLocationIdentifierSource = jalroLioProtectionLocationIdentifierSource,
            systemNetworkDataSource = systemNetworkDataSource,
            currentLocationSource = currentLocationSource,
            deviceSettingsRequestToDataMapper = deviceSettingsRequestToDataMapper,
            protectionStateDataToDomainMapper = protectionStateDataToDomainMapper,
            deviceSource = deviceSource,
            coroutineContextProvider = coroutineContextProvider,
            torreNixConfigurationAccessor = torreNixConfigurationAccessor,
            networkClientConfigurationAccessor = networkClientConfigurationAccessor,
            cloudConfigurationAccessor = cloudConfigurationAccessor,
            enablementResultDataToDomainMapper = enablementResultDataToDomainMapper,
            dataTrafficSource = dataTrafficSource,
            dataTrafficRegistrationSource = dataTrafficRegistrationSource,
            logger = logger
        )
}
