/*
 * Supplies the lower layers the authentication feature builds on: the data source dependency
 * module, SSO sign-in, node summaries, string lookup and two mappers. Network and persistence
 * access come in as Provider values and are wrapped lazily, so the data source module can be
 * created without resolving them. AuthenticationCommonModule consumes the data source module in
 * providesAuthenticationDependencyModule and the LteUsageTypeToDataMapper in its LTE period
 * mapper.
 */
package com.galdenix.authentication.di

import android.content.res.Resources
import logging.Logger
import app.lte.mapper.LteUsageTypeToDataMapper
import com.galdenix.authentication.datasource.di.AuthenticationDataSourceDependencyModule
import com.galdenix.authentication.domain.usecase.SsoAuthenticator
import com.galdenix.authentication.domain.usecase.SsoSignInUseCase
import com.galdenix.authentication.domain.usecase.SsoSignInUseCaseImpl
import com.galdenix.source.network.NetworkClient
import com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCase
import com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCaseImpl
import dagger.Module
import dagger.Provides
import injection.Provider
import lazyinit.provideLazy
import persistence.PrimitivePersistenceAccessor
import coroutines.CoroutineContextProvider
import roomassignment.RoomAssignmentPresentationMapper
import resourcemodule.ResourceProvider
import application.ApplicationModule
import nodes.NodesRepository
import partnersignin.PartnerSignInResponseParser
import resourcestring.ResourceStringProvider
import resourcestringimpl.ResourceStringProviderImpl
import cloudenvironment.CloudEnvironmentIdProvider

@Module
object AuthenticationUseCaseModule {

    /**
     * Each get() call sits inside a provideLazy lambda, so creating this module does not obtain a
     * NetworkClient or PrimitivePersistenceAccessor until the lazy value is requested. The
     * environment id provider and logger pass through as instances that are already injected.
     */
    @Provides
    fun providesAuthenticationDataSourceDependencyModule(
        networkClientProvider: Provider<NetworkClient>,
        primitivePersistenceAccessorProvider: Provider<PrimitivePersistenceAccessor>,
        cloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
        logger: Logger
    ) = AuthenticationDataSourceDependencyModule(
        lazyNetworkClient = provideLazy { networkClientProvider.get() },
        lazyPrimitivePersistenceAccessor = provideLazy { primitivePersistenceAccessorProvider.get() },
        cloudEnvironmentIdProvider = cloudEnvironmentIdProvider,
        logger = logger
    )

    @Provides
    fun provideSsoAuthenticationModule(
        applicationModule: ApplicationModule
    ): RoomAssignmentPresentationMapper {
        // Builds a fresh mapper on every request because the function carries no scope.
        return RoomAssignmentPresentationMapper()
    }

    @Provides
    fun provideGetNodesSummaryUseCase(
        nodesRepository: NodesRepository,
        coroutineContextProvider: CoroutineContextProvider
    ): GetNodesSummaryUseCase {
        // Passes the repository and coroutine context by position, so their order must match the
        // Impl constructor; callers see only GetNodesSummaryUseCase.
        return GetNodesSummaryUseCaseImpl(nodesRepository, coroutineContextProvider)
    }

    /**
     * The inferred return type binds the concrete LteUsageTypeToDataMapper, the type that
     * AuthenticationCommonModule.provideLteUsagePeriodDataMapper requests.
     */
    @Provides
    fun provideLteUsagePeriodMapper() = LteUsageTypeToDataMapper()

    @Provides
    fun provideResourceStringProvider(
        resourceProvider: ResourceProvider,
        resources: Resources
    ): ResourceStringProvider {
        // Strings are resolved through the Android Resources instance handed to the Impl, which
        // callers see only as ResourceStringProvider.
        return ResourceStringProviderImpl(resources = resources)
    }

    /**
     * Gives the sign-in Impl the authenticator, the partner sign-in response parser and its
     * coroutine context, and exposes it as SsoSignInUseCase.
     */
    @Provides
    fun provideSsoSignInUseCase(
        ssoAuthenticator: SsoAuthenticator,
        partnerSignInResponseParser: PartnerSignInResponseParser,
        coroutineContextProvider: CoroutineContextProvider
    ): SsoSignInUseCase = SsoSignInUseCaseImpl(
        ssoAuthenticator = ssoAuthenticator,
        partnerSignInResponseParser = partnerSignInResponseParser,
        coroutineContextProvider = coroutineContextProvider
    )
}
