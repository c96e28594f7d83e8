/*
 * Supplies analytics, mapper, use-case, repository and settings objects through static factory
 * functions. Each function builds a new instance on every call from the arguments it receives, so
 * any caching or scoping is left to whoever calls it. Functions that return an interface type hide
 * the concrete class, so callers depend only on the interface.
 */
package setup

import analytics.BiTracker
import app.lte.mapper.EmptyUsageMapper
import app.lte.mapper.LteBooleanFlagMapper
import app.lte.mapper.LteNetworkBackupStateDataToDomainMapper
import app.lte.mapper.ElriTiaDataToDomainMapper
import authmethod.AuthenticationMethodRepository
import bell.authentication.mapper.BellAutoSignInInternetAccountApiToDataMapper
import bell.authentication.mapper.BellAutoSignInInternetAccountsApiToDataMapper
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCase
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCaseImpl
import com.galdenix.wifi.data.lte.repository.ElriTiaDataRepository
import coroutines.CoroutineContextProvider
import di.Provider
import featurestate.FeatureStateSource
import lterepository.ElriTiaRepository
import ltesource.LteConfigurationSource
import ltesource.LteRemoteSource
import networksettings.NetworkSettings

/**
 * The class has no members of its own; every factory lives on the companion object.
 */
class DomainProviders : Provider {
    companion object {
        @JvmStatic
        fun provideBiTracker(): BiTracker {
            return BiTracker()
        }

        @JvmStatic
        fun provideBellAutoSignInInternetAccountsMapper(
            bellAutoSignInInternetAccountsApiToDataMapper: BellAutoSignInInternetAccountApiToDataMapper
        ): BellAutoSignInInternetAccountsApiToDataMapper {
            // The passed BellAutoSignInInternetAccountApiToDataMapper becomes the only constructor
            // argument of the returned mapper.
            return BellAutoSignInInternetAccountsApiToDataMapper(
                bellAutoSignInInternetAccountsApiToDataMapper = bellAutoSignInInternetAccountsApiToDataMapper
            )
        }

        @JvmStatic
        fun provideGetAuthenticationMethodsUseCase(
            authenticationMethodRepository: AuthenticationMethodRepository,
            coroutineContextProvider: CoroutineContextProvider
        ): GetAuthenticationMethodsUseCase {
            // Callers receive the GetAuthenticationMethodsUseCase interface, and the Impl gets the
            // repository and coroutine context provider exactly as given.
            return GetAuthenticationMethodsUseCaseImpl(
                authenticationMethodRepository = authenticationMethodRepository,
                coroutineContextProvider = coroutineContextProvider
            )
        }

        /**
         * Every dependency is passed through by name, so renaming a parameter of
         * ElriTiaDataRepository breaks this call until it is renamed here as well.
         */
        @JvmStatic
        fun provideElriTiaRepository(
            lteRemoteSource: LteRemoteSource,
            lteConfigurationSource: LteConfigurationSource,
            elriTiaDataToDomainMapper: ElriTiaDataToDomainMapper,
            updateLteNetworksConfigurationRequestDomainToDataMapper: EmptyUsageMapper,
            lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper,
            cloudConfigurationAccessor: CloudConfigurationAccessor,
            coroutineContextProvider: CoroutineContextProvider,
            featureStateSource: FeatureStateSource
        ): ElriTiaRepository {
            // Returned as ElriTiaRepository, so callers never see ElriTiaDataRepository; the
            // EmptyUsageMapper argument fills the
            // updateLteNetworksConfigurationRequestDomainToDataMapper slot.
            return ElriTiaDataRepository(
                lteRemoteSource = lteRemoteSource,
                lteConfigurationSource = lteConfigurationSource,
                elriTiaDataToDomainMapper = elriTiaDataToDomainMapper,
                updateLteNetworksConfigurationRequestDomainToDataMapper = updateLteNetworksConfigurationRequestDomainToDataMapper,
                lteNetworkBackupStateDataToDomainMapper = lteNetworkBackupStateDataToDomainMapper,
                cloudConfigurationAccessor = cloudConfigurationAccessor,
                coroutineContextProvider = coroutineContextProvider,
                featureStateSource = featureStateSource
            )
        }

        @JvmStatic
        fun provideNetworkSettings(): NetworkSettings {
            // Builds a new NetworkSettings on every call, with no arguments.
            return NetworkSettings()
        }

        @JvmStatic
        fun provideDefaultSettings(): LteBooleanFlagMapper {
            // provideDefaultSettings returns a new LteBooleanFlagMapper built with no arguments.
            return LteBooleanFlagMapper()
        }
    }
}
