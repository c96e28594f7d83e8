/*
 * Builds the network source graph. A Plume configuration module is made from environment, locale,
 * version, persistence and logging providers plus two string resources. A network source module
 * then takes that configuration module both directly and wrapped in a NetworkSourceConfigProvider.
 * Most inputs are wrapped in multiplatformLazy before they are handed over. The debug cloud
 * environment accessor supplied here yields null.
 */
package com.galdenix.residential.di.remotesource

import android.content.res.Resources
import appversion.ApplicationVersionAccessor
import cloudenvironment.CloudEnvironmentIdProvider
import cloudenvironment.CloudEnvironmentIdToConfigurationMapper
import cloudenvironment.LocalePropertiesProvider
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.configuration.plume.di.PlumeNetworkSourceConfigurationDependencyModule
import com.galdenix.source.network.di.NetworkSourceDependencyModule
import com.zenlafen.plume.iguana.R
import encoding.Base64Encoder
import errorchannel.ErrorChannelService
import logging.Logger
import multiplatform.MultiplatformLazy
import multiplatformlazy.multiplatformLazy
import network.client.NetworkSourceConfigProvider
import network.client.TokenRefreshClientAdapter
import networksettings.DefaultSettings
import persistence.PrimitivePersistenceAccessor
import persistence.PrimitivePersistenceDataAccessor

object NetworkModule {
    /**
     * The lambda returns null, so any consumer reading this accessor's value gets null. The
     * nullable Any? type permits that.
     */
    @JvmStatic
    fun providesMultiplatformLazyDebugCloudEnvironmentConfigurationAccessor(): MultiplatformLazy<Any?> {
        return multiplatformLazy {
            null
        }
    }

    @JvmStatic
    fun providesNetworkSourceDependencyModule(
        logger: Logger,
        primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        primitivePersistenceAccessor: PrimitivePersistenceAccessor,
        base64Encoder: Base64Encoder,
        errorChannelService: ErrorChannelService,
        httpClientProvider: NetworkClient.HttpClientProvider,
        networkSourceConfigurationDependencyModule: PlumeNetworkSourceConfigurationDependencyModule,
    ): NetworkSourceDependencyModule {
        // The arguments are positional. The eighth slot receives a wrapper that yields null, and
        // DefaultSettings is passed unwrapped. The configuration module is passed both raw and
        // inside NetworkSourceConfigProvider, so both refer to the same instance.
        return NetworkSourceDependencyModule.create(
            multiplatformLazy { logger },
            multiplatformLazy { primitivePersistenceDataAccessor },
            multiplatformLazy { primitivePersistenceAccessor },
            multiplatformLazy { NetworkSourceConfigProvider(networkSourceConfigurationDependencyModule) },
            multiplatformLazy { base64Encoder },
            multiplatformLazy { errorChannelService },
            httpClientProvider,
            multiplatformLazy { null },
            DefaultSettings,
            networkSourceConfigurationDependencyModule,
        )
    }

    /**
     * Despite the lazy prefix, these parameters arrive as plain instances and are wrapped below.
     * Only the debug accessor arrives already wrapped, and it is forwarded unchanged.
     */
    @JvmStatic
    fun providesPlumeNetworkSourceConfigurationDependencyModule(
        lazyCloudEnvironmentIdProvider: CloudEnvironmentIdProvider,
        lazyLocalePropertiesProvider: LocalePropertiesProvider,
        lazyApplicationVersionAccessor: ApplicationVersionAccessor,
        lazyPrimitivePersistenceAccessor: PrimitivePersistenceAccessor,
        lazyPrimitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
        lazyLogger: Logger,
        lazyDebugCloudEnvironmentConfigurationAccessor: MultiplatformLazy<Any?>,
        cloudEnvironmentIdToConfigurationMapper: CloudEnvironmentIdToConfigurationMapper,
        httpClientProvider: NetworkClient.HttpClientProvider,
        resources: Resources,
        errorChannelService: ErrorChannelService,
    ): PlumeNetworkSourceConfigurationDependencyModule {
        // Each wrapper captures an instance that was already supplied, so wrapping does not delay
        // its creation.
        val cloudEnvironmentIdProviderLazy = multiplatformLazy { lazyCloudEnvironmentIdProvider }
        val localePropertiesProviderLazy = multiplatformLazy { lazyLocalePropertiesProvider }
        val applicationVersionAccessorLazy = multiplatformLazy { lazyApplicationVersionAccessor }
        val primitivePersistenceAccessorLazy = multiplatformLazy { lazyPrimitivePersistenceAccessor }
        val primitivePersistenceDataAccessorLazy = multiplatformLazy { lazyPrimitivePersistenceDataAccessor }
        val loggerLazy = multiplatformLazy { lazyLogger }
        val cloudEnvironmentIdToConfigurationMapperLazy = multiplatformLazy { cloudEnvironmentIdToConfigurationMapper }
        val tokenRefreshClientAdapter = TokenRefreshClientAdapter(httpClientProvider)
        // The client id and domain are read from string resources while this method runs, not
        // lazily like the providers above.
        val clientId: String = resources.getString(R.string.com_auth0_client_id)
        val domain: String = resources.getString(R.string.com_auth0_domain)
        // Order matters here: errorChannelService sits unwrapped between the debug accessor and
        // the mapper wrapper. The adapter and the two strings go last.
        return PlumeNetworkSourceConfigurationDependencyModule.create(
            cloudEnvironmentIdProviderLazy,
            localePropertiesProviderLazy,
            applicationVersionAccessorLazy,
            primitivePersistenceAccessorLazy,
            primitivePersistenceDataAccessorLazy,
            loggerLazy,
            lazyDebugCloudEnvironmentConfigurationAccessor,
            errorChannelService,
            cloudEnvironmentIdToConfigurationMapperLazy,
            tokenRefreshClientAdapter,
            clientId,
            domain,
        )
    }
}
