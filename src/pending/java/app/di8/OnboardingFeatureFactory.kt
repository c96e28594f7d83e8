/*
 * Builds repositories, a remote source, mappers and use cases for node setup and claiming, guest
 * access keys, VPN state and motion summaries. Each static builder receives its collaborators from
 * the caller and hands them positionally to one constructor, so argument order must match that
 * constructor rather than the parameter list; getNodeDetailsUseCase reorders them. The
 * remote-source builder is the one place that does work beyond construction, pulling a client from
 * the ClientProvider. Every call returns a new object and nothing is stored between calls.
 */
package app.di8

import com.galdenix.onboarding.data.alternatenodesetup.repository.AlternateNodeSetupOptionsDataRepository
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCase
import com.galdenix.onboarding.domain.usecase.ClaimNodeUseCaseImpl
import com.galdenix.outsidehomeprotection.domain.GetVpnStateSettingUseCase
import com.galdenix.outsidehomeprotection.domain.GetVpnStateSettingUseCaseImpl
import com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCase
import com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCaseImpl
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCase
import com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCaseImpl
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCase
import com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCaseImpl
import app.person.mapper.PersonDataToDomainMapper
import app.person.mapper.ProfileDataToDomainMapper
import app.person.mapper.AccountStatusDataModelToDomainMapper
import app.person.mapper.AccessTypeDataModelToDomainMapper
import freezemapper.FreezeDataToScheduledInternetFreezeDomainMapper
import app.mappers.DefaultSettingsProvider
import client.ClientProvider
import alternatenodesetup.AlternateNodeSetupApiClient
import alternatenodesetup.AlternateNodeSetupRemoteSource
import valranor.AlternateNodeSetupOptionsRepository
import cloudconfig.CloudConfigurationAccessor
import alternatesetupmapper.CloudConfigurationToAlternateNodeSetupOptionsDataToDomainMapper
import locationstate.LocationStateRepository
import locationprofile.LocationProfileProvider
import coroutines.CoroutineContextProvider
import nodes.NodeRepository
import wifipassword.WifiPasswordRepository
import meldaro.MeldaRoRepository
import node.NodeDetailsRepository
import jalrolio.JalroLioProtectionRepository
import nodesettings.NodeModelPresentationMapper
import nodesettings.NodeSettingsPresentationMapper
import internetaccess.mapper.InternetAccessStateModelMapper
import inject.Provider

/**
 * No instance state; the companion object holds every builder.
 */
class OnboardingFeatureFactory : Provider {
    companion object {
        /**
         * Four dependencies go in unchanged order: the cloud configuration accessor and its
         * setup-options mapper, then location state and location profile. The result is typed as
         * the AlternateNodeSetupOptionsRepository interface, hiding the data-layer class.
         */
        @JvmStatic
        fun getAlternateNodeSetupOptionsRepository(
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            cloudConfigurationToAlternateNodeSetupOptionsDataToDomainMapper: CloudConfigurationToAlternateNodeSetupOptionsDataToDomainMapper,
            locationStateRepository: LocationStateRepository,
            locationProfileProvider: LocationProfileProvider
        ): AlternateNodeSetupOptionsRepository = AlternateNodeSetupOptionsDataRepository(
            cloudConfigurationAccessor,
            cloudConfigurationToAlternateNodeSetupOptionsDataToDomainMapper,
            locationStateRepository,
            locationProfileProvider
        )

        /**
         * The client is read from clientProvider.clientHolder with get() and create() is called on
         * it once, while this builder runs; the AlternateNodeSetupApiClient receives only that
         * result, so a client placed in the holder later is not picked up by an instance already
         * built.
         */
        @JvmStatic
        fun getAlternateNodeSetupRemoteSource(
            clientProvider: ClientProvider
        ): AlternateNodeSetupRemoteSource = AlternateNodeSetupApiClient(
            clientProvider.clientHolder.get().create()
        )


        /**
         * Five mapper collaborators are combined, for internet access state, freeze schedule,
         * profile, account status and access type, and passed in the declared order. Parameter
         * names do not all match their types: internetAccessStateDataToDomainMapper is an
         * InternetAccessStateModelMapper.
         */
        @JvmStatic
        fun getPersonDataToDomainMapper(
            internetAccessStateDataToDomainMapper: InternetAccessStateModelMapper,
            freezeDataToScheduledInternetFreezeDomainMapper: FreezeDataToScheduledInternetFreezeDomainMapper,
            profileDataToDomainModelMapper: ProfileDataToDomainMapper,
            accountStatusDataToDomainModelMapper: AccountStatusDataModelToDomainMapper,
            accessTypeDataToDomainModelMapper: AccessTypeDataModelToDomainMapper
        ): PersonDataToDomainMapper = PersonDataToDomainMapper(
            internetAccessStateDataToDomainMapper,
            freezeDataToScheduledInternetFreezeDomainMapper,
            profileDataToDomainModelMapper,
            accountStatusDataToDomainModelMapper,
            accessTypeDataToDomainModelMapper,

            )

        /**
         * The parameter named repository is a JalroLioProtectionRepository; it precedes the
         * context provider in the constructor call.
         */
        @JvmStatic
        fun getVpnStateSettingUseCase(
            repository: JalroLioProtectionRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetVpnStateSettingUseCase = GetVpnStateSettingUseCaseImpl(
            repository,
            coroutineContextProvider
        )

        /**
         * Arguments are swapped on the way in: the constructor gets the context provider first and
         * the NodeDetailsRepository second. That repository type is what
         * WifiFeatureFactory.getNodeDetailsDataRepository returns.
         */
        @JvmStatic
        fun getNodeDetailsUseCase(
            nodeDetailsRepository: NodeDetailsRepository,
            coroutineContextProvider: CoroutineContextProvider,
        ): GetNodeDetailsUseCase = GetNodeDetailsUseCaseImpl(
            coroutineContextProvider,
            nodeDetailsRepository
        )

        /**
         * Mirrors the today summary builder in NetworkFeatureFactory, taking the same
         * MeldaRoRepository and context provider types in the same order.
         */
        @JvmStatic
        fun getMotionEventWeekSummaryUseCase(
            meldaRoRepository: MeldaRoRepository,
            coroutineContextProvider: CoroutineContextProvider,
        ): GetMotionEventWeekSummaryUseCase = GetMotionEventWeekSummaryUseCaseImpl(
            meldaRoRepository,
            coroutineContextProvider,
        )

        /**
         * Context provider first, then WifiPasswordRepository, matching the parameter order.
         */
        @JvmStatic
        fun getCreateGuestAccessEncryptionKeyUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            wifiPasswordRepository: WifiPasswordRepository
        ): CreateGuestAccessEncryptionKeyUseCase = CreateGuestAccessEncryptionKeyUseCaseImpl(
            coroutineContextProvider,
            wifiPasswordRepository
        )

        /**
         * NodeRepository here comes from the nodes package, a different type from the
         * node.NodeDomainRepository used for connectivity state.
         */
        @JvmStatic
        fun getClaimNodeUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            nodeRepository: NodeRepository
        ): ClaimNodeUseCase = ClaimNodeUseCaseImpl(
            coroutineContextProvider,
            nodeRepository,
        )

        /**
         * Wraps a single NodeModelPresentationMapper, the type
         * NetworkFeatureFactory.getNodeModelPresentationMapper builds.
         */
        @JvmStatic
        fun getNodeSettingsPresentationMapper(
            nodeSettingsNodeDomainToPresentationMapper: NodeModelPresentationMapper
        ): NodeSettingsPresentationMapper =
            NodeSettingsPresentationMapper(nodeSettingsNodeDomainToPresentationMapper)

        /**
         * Takes no dependencies; each call constructs a new DefaultSettingsProvider.
         */
        @JvmStatic
        fun getDefaultSettingsProvider(): DefaultSettingsProvider = DefaultSettingsProvider()
    }
}
