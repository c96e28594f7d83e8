/*
 * Builds the Braze and MixPanel initializers for dependency injection. Each one gets its providers
 * wrapped so that their values are fetched later, when the initializer uses them, and not while it
 * is being built.
 */
package com.galdenix.residential.di.libraryconfigurator

import activitylifecycle.ActivityLifecycleRegistrar
import android.content.Context
import app.analytics.AnalyticsReporter
import appversion.ApplicationVersionAccessor
import braze.BrazeLibraryInitializer
import brazesender.BrazeFirebaseMessagingSenderIdProvider
import mixpanel.MixPanelLibraryInitializer
import pushnotification.PushNotificationListener

object LibraryInitializerModule {

    /**
     * The push listener's get() runs inside a Kotlin lazy, so it is called at most once, when
     * lazyPushNotificationProvider is first read.
     */
    @JvmStatic
    fun providesBrazeLibraryInitializer(
        context: Context,
        brazeFirebaseMessagingSenderIdProvider: BrazeFirebaseMessagingSenderIdProvider,
        activityLifecycleRegistrar: ActivityLifecycleRegistrar,
        pushNotificationListener: yh1.a_2<PushNotificationListener>,
    ): BrazeLibraryInitializer = BrazeLibraryInitializer(
        context = context,
        brazeFirebaseMessagingSenderId = brazeFirebaseMessagingSenderIdProvider,
        activityLifecycleRegistrar = activityLifecycleRegistrar,
        lazyPushNotificationProvider = lazy { pushNotificationListener.get() },
    )

    /**
     * Both arguments become lambdas, so the reporter and the version string are fetched each time
     * MixPanelLibraryInitializer invokes them, not during this call.
     */
    @JvmStatic
    fun providesMixPanelLibraryInitializer(
        analyticsReporterProvider: dk1.a_2<AnalyticsReporter>,
        applicationVersionAccessor: ApplicationVersionAccessor
    ): MixPanelLibraryInitializer = MixPanelLibraryInitializer(
        lazyMixpanelRepositoryProvider = { analyticsReporterProvider.get() },
        lazyAppVersionProvider = { applicationVersionAccessor.loadVersionWithAppId() }
    )
}
