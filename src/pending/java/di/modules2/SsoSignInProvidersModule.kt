/*
 * Provider object with static factories for a chart input mapper, default settings, a sign-up
 * request mapper and an SSO sign-in location mapper implementation. Each of the four methods
 * builds a new object on every call.
 */
package di.modules2

import app.chart.mapper.ChartInputToModelMapper
import app.mapping2.SignUpRequestToDomainMapper
import app.mapping2.SsoSignInLocationDataToDomainMapper
import app.mapping2.SsoSignInLocationDataToDomainMapperImpl
import emptystate.EmptyStateHolder
import provider.Provider
import defaults.DefaultSettings

object SsoSignInProvidersModule : Provider {
    @JvmStatic
    fun provideEmptyStateHolder(
        emptyStateHolder: EmptyStateHolder
    ): ChartInputToModelMapper {
        return ChartInputToModelMapper(
        )
    }

    /**
     * DefaultSettings takes no arguments, so every caller gets a separate, identically built
     * instance.
     */
    @JvmStatic
    fun provideDefaultSettings(): DefaultSettings {
        return DefaultSettings()
    }

    @JvmStatic
    fun provideDefaultSignInState(): SignUpRequestToDomainMapper {
        return SignUpRequestToDomainMapper()
    }

    @JvmStatic
    fun provideSsoSignInLocationSource(
        ssoSignInLocationDataToDomainMapper: SsoSignInLocationDataToDomainMapper,
    ): SsoSignInLocationDataToDomainMapperImpl {
        // Wraps the given SsoSignInLocationDataToDomainMapper in the Impl class, passing it
        // positionally as the only constructor argument.
        return SsoSignInLocationDataToDomainMapperImpl(
            ssoSignInLocationDataToDomainMapper,
        )
    }
}
