/*
 * Supplies static factory methods for onboarding and related domain objects: the JalvaNo state
 * repository, use cases for DorveDex-mode Wi-Fi networks, subscription learn-more URLs and zone
 * timeout settings, and a plain DefaultMapper. Each method passes its parameters straight to a
 * concrete constructor and returns the result as its interface type, creating a new instance per
 * call. The repository's two mapper types are the ones built by
 * MeldaRoBindingsModule.provideDefaultDeviceMapper and
 * SettingsBindingsModule.provideDefaultStateMapper.
 */
package app.di.modules

import com.galdenix.onboarding.data.cellular.LteServiceEnablementSource
import com.galdenix.onboarding.data.repository.JalvaNoStateDataRepository
import com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCase
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCaseImpl
import com.galdenix.wifi.domain.setupnetwork.usecase.GetDorveDexModeWifiNetworksUseCase
import com.galdenix.wifi.domain.setupnetwork.usecase.GetDorveDexModeWifiNetworksUseCaseImpl
import com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCase
import com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCaseImpl
import factory.Provider
import lte.LteRemoteSource
import enablementstate.DorviRenSummaryDataToDomainMapper
import networkmode.NetworkModeSource
import ltestate.LteCurrentStateDataToJalvaNoStateDomainMapper
import cloudconfig.CloudConfigurationAccessor
import jalvano.JalvaNoStateRepository
import dorvedex.DorveDexModeWifiNetworksRepository
import coroutines.CoroutineContextProvider
import subscription.RenewMembershipLinkRepository
import basemapper.DefaultMapper
import timeout.LocationTimeoutRepository

object OnboardingBindingsModule : Provider {

    @JvmStatic
    fun provideJalvaNoStateRepository(
        lteRemoteSource: LteRemoteSource,
        lteServiceEnablementSource: LteServiceEnablementSource,
        networkModeSource: NetworkModeSource,
        exitOnboardingRoutine: ExitOnboardingRoutine,
        enablementStateDataToJalvaNoStateDomainMapper: DorviRenSummaryDataToDomainMapper,
        lteCurrentStateDataToJalvaNoStateDomainMapper: LteCurrentStateDataToJalvaNoStateDomainMapper,
        cloudConfigurationAccessor: CloudConfigurationAccessor
    ): JalvaNoStateRepository {
        // All seven dependencies are handed on unchanged, in the constructor's positional order.
        // The enablement-state mapper is the DorviRenSummaryDataToDomainMapper bound in
        // MeldaRoBindingsModule.
        return JalvaNoStateDataRepository(
            lteRemoteSource,
            lteServiceEnablementSource,
            networkModeSource,
            exitOnboardingRoutine,
            enablementStateDataToJalvaNoStateDomainMapper,
            lteCurrentStateDataToJalvaNoStateDomainMapper,
            cloudConfigurationAccessor
        )
    }

    @JvmStatic
    fun provideDorveDexModeWifiNetworksUseCase(
        dorveDexModeWifiNetworksRepository: DorveDexModeWifiNetworksRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetDorveDexModeWifiNetworksUseCase {
        // Same order as the parameters: repository, then coroutine context provider.
        return GetDorveDexModeWifiNetworksUseCaseImpl(
            dorveDexModeWifiNetworksRepository, coroutineContextProvider
        )
    }

    @JvmStatic
    fun provideSubscriptionLearnMoreUrlsUseCase(
        coroutineContextProvider: CoroutineContextProvider, renewMembershipLinkRepository: RenewMembershipLinkRepository
    ): GetSubscriptionLearnMoreUrlsUseCase {
        // Unlike most use cases in these modules, the coroutine context provider goes first here,
        // matching this method's parameter order.
        return GetSubscriptionLearnMoreUrlsUseCaseImpl(coroutineContextProvider, renewMembershipLinkRepository)
    }

    @JvmStatic
    fun provideDefaultMapper(): DefaultMapper {
        // No dependencies; a new DefaultMapper each call.
        return DefaultMapper()
    }

    @JvmStatic
    fun provideZoneTimeoutSettingsUseCase(
        coroutineContextProvider: CoroutineContextProvider, locationTimeoutRepository: LocationTimeoutRepository
    ): SetZoneTimeoutSettingsUseCase {
        // The order flips: the location timeout repository is the first constructor argument,
        // though it is the second parameter.
        return SetZoneTimeoutSettingsUseCaseImpl(locationTimeoutRepository, coroutineContextProvider)
    }
}
