/*
 * Builds a business region mapper, a security event repository and the network-mode update use
 * case from dependencies passed in by the caller, creating a new instance on every call.
 */
package app.di7

import app.torrenix.mapping.TorreNixEventTypeApiToDataMapper
import app.torrenix.mapping.SecurityEventQueryTypeApiToDataMapper
import app.torrenix.mapping.SecurityEventRepository
import app.login.mapper.BusinessRegionTypeToDomainMapper
import datetime.LocalDateTimeToLongMapper
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCase
import com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCaseImpl
import injection.Provider
import networkmode.NetworkModeRepository
import coroutines.CoroutineContextProvider

object WifiUseCaseModule : Provider {

    @JvmStatic
    fun provideBusinessRegionTypeToDomainMapper(): BusinessRegionTypeToDomainMapper = BusinessRegionTypeToDomainMapper()

    /**
     * Mirrors BasicModeModule.provideSecurityEventQueryRepository: it takes the same three
     * dependencies and passes them by name, but the result is a SecurityEventRepository. A change
     * to the shared mapper types must therefore be handled in both factories.
     */
    @JvmStatic
    fun provideSecurityEventRepository(
        localDateTimeToLongMapper: LocalDateTimeToLongMapper,
        securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
        torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
    ): SecurityEventRepository =
        SecurityEventRepository(
            localDateTimeToLongMapper = localDateTimeToLongMapper,
            securityEventQueryTypeApiToDataMapper = securityEventQueryTypeApiToDataMapper,
            torreNixEventTypeApiToDataMapper = torreNixEventTypeApiToDataMapper
        )

    /**
     * Exposes only the UpdateNetworkModeUseCase interface. The Impl receives the network mode
     * repository and the coroutine context provider by name.
     */
    @JvmStatic
    fun provideUpdateNetworkModeUseCase(
        networkModeRepository: NetworkModeRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): UpdateNetworkModeUseCase =
        UpdateNetworkModeUseCaseImpl(
            networkModeRepository = networkModeRepository,
            coroutineContextProvider = coroutineContextProvider
        )
}
