/*
 * Supplies the account-settings, coverage and availability mappers, the create-account-link use
 * case and the network-mode data source. Each provider builds its object directly from the given
 * arguments, with no checks or caching, so every call returns a new instance.
 */
package app.di3

import account.AccountSettingsMapper
import advancedsettings.NetworkModeSource
import app.lte.mapper.LteAvailabilityMapper
import app.mapper.advancedsettings.NetworkModeApiToTypeMapper
import app.mapper.advancedsettings.UpdateNetworkModeRequestTypeToApiMapper
import com.galdenix.authentication.domain.registration.usecase.GetCreateAccountLinkUseCase
import com.galdenix.authentication.domain.registration.usecase.GetCreateAccountLinkUseCaseImpl
import com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService
import com.galdenix.common.data.advancedsettings.datasource.NetworkModeDataSource
import coroutine.CoroutineContextProvider
import coverage.CoverageMapper
import inject.ModuleProvider
import registration.CreateAccountRepository

class NetworkModeModule : ModuleProvider {
    companion object {
        /**
         * No dependencies, so each call returns a new AccountSettingsMapper.
         */
        @JvmStatic
        fun provideAccountSettingsMapper(): AccountSettingsMapper = AccountSettingsMapper()

        /**
         * The constructor takes its arguments by position with the repository first, which is the
         * reverse of this method's parameter order.
         */
        @JvmStatic
        fun provideGetCreateAccountLinkUseCase(
            coroutineContextProvider: CoroutineContextProvider,
            createAccountRepository: CreateAccountRepository
        ): GetCreateAccountLinkUseCase = GetCreateAccountLinkUseCaseImpl(
            createAccountRepository, coroutineContextProvider
        )

        /**
         * Despite the method name, this provider returns an LteAvailabilityMapper built with no
         * arguments.
         */
        @JvmStatic
        fun provideUsageDurationMapper(): LteAvailabilityMapper =
            LteAvailabilityMapper()

        /**
         * The concrete NetworkModeDataSource is returned as NetworkModeSource, so consumers see
         * only that type. Each of the three collaborators is passed by name.
         */
        @JvmStatic
        fun provideNetworkModeDataSource(
            networkConfigurationService: NetworkConfigurationService,
            updateNetworkModeRequestTypeToApiMapper: UpdateNetworkModeRequestTypeToApiMapper,
            networkModeApiToTypeMapper: NetworkModeApiToTypeMapper
        ): NetworkModeSource = NetworkModeDataSource(
            networkConfigurationService = networkConfigurationService,
            updateNetworkModeRequestTypeToApiMapper = updateNetworkModeRequestTypeToApiMapper,
            networkModeApiToTypeMapper = networkModeApiToTypeMapper
        )

        /**
         * No-argument construction; every call yields a new CoverageMapper.
         */
        @JvmStatic
        fun provideCoverageMapper(): CoverageMapper =
            CoverageMapper()
    }
}
