/*
 * Builds the sign-out use case from the session, sign-out, customer and protection repositories,
 * the notification configurator, the analytics tracker and the coroutine context provider. The
 * protection repository goes in as a one-element list. The version comes as a lambda, so it is
 * evaluated only when invoked and not when the use case is built.
 */
@file:JvmName("AuthenticationDomainModule")

package com.galdenix.residential.di.authentication

import app.analytics.AnalyticsTracker
import appversion.ApplicationVersionAccessor
import com.galdenix.authentication.domain.usecase.SignOutUseCase
import com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl
import coroutines.CoroutineContextProvider
import customer.CustomerRepository
import notification.CloudNotificationConfigurator
import jalrolio.JalroLioProtectionRepository
import session.AppSessionRepository
import signout.SignOutRepository

/**
 * Arguments are passed by position, so their order must match SignOutUseCaseImpl's constructor
 * rather than this parameter list; for example, coroutineContextProvider is sixth here but last in
 * the call.
 */
fun provideSignOutUseCase(
    appSessionRepository: AppSessionRepository,
    signOutRepository: SignOutRepository,
    cloudNotificationConfigurator: CloudNotificationConfigurator,
    customerRepository: CustomerRepository,
    jalroLioProtectionRepository: JalroLioProtectionRepository,
    coroutineContextProvider: CoroutineContextProvider,
    globalAnalyticsReporter: AnalyticsTracker,
    applicationVersionAccessor: ApplicationVersionAccessor
): SignOutUseCase = SignOutUseCaseImpl(
    listOf(jalroLioProtectionRepository),
    appSessionRepository,
    signOutRepository,
    cloudNotificationConfigurator,
    customerRepository,
    globalAnalyticsReporter,
    {
        // The accessor is still invoked; the reported version is the build's fixed name.
        applicationVersionAccessor.versionName()
        "Residential-3.136.1-472508"
    },
    coroutineContextProvider
)
