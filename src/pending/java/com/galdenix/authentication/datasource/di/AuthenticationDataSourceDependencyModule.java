/*
 * Builds and holds the authentication data-source dependencies for one module instance. Mappers
 * that need no arguments, or only the logger, are built eagerly in the constructor. Data sources,
 * services and two mappers are wrapped in kotlin Lazy values, so each is built on first access and
 * then reused. Several lazy initialisers receive this module itself, so they can reach its other
 * fields when first evaluated.
 */
package com.galdenix.authentication.datasource.di;

import apimappers.AuthenticationApiMapper;

import environment.CloudEnvironmentIdProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.Logger2;

import authentication.mapper.AuthenticationUserMapper;
import authentication.mapper.FeatureConfigurationDataMapper;
import authentication.mapper.LegacyAuthenticationLoginResultMapper;
import authentication.mapper.LegacyAuthenticationLoginTypeApiToDataMapper;
import authentication.mapper.ProfileTypeDataToApiModelMapper;
import authentication.mapper.TimeoutDataMapper;

import scope.DependencyScope;

public final class AuthenticationDataSourceDependencyModule {

    public final Lazy authenticationSource;
    public final Lazy authenticationTypeSource;
    public final Lazy globalCustomersService;
    public final Lazy authenticationService;
    public final FeatureConfigurationDataMapper authenticationRequestMapper;
    public final TimeoutDataMapper authenticationResponseMapper;
    public final AuthenticationApiMapper authenticationApiMapper;
    public final Lazy loginOptionsService;
    public final LegacyAuthenticationLoginResultMapper responseMapper;
    public final ProfileTypeDataToApiModelMapper signInMapper;
    public final Lazy notificationOptionsDataToApiModelMapper;
    public final Lazy sendMagicLinkEmailRequestDataToApiMapper;
    public final AuthenticationUserMapper magicLinkMapper;

    public AuthenticationDataSourceDependencyModule(
        DependencyScope featureStateSource,
        DependencyScope authenticationStateSource,
        CloudEnvironmentIdProvider cloudEnvironmentIdProvider,
        Logger2 logger
    ) {
        // Only this initialiser receives authenticationStateSource, the environment id provider
        // and the logger; every other Lazy takes either this module or featureStateSource.
        authenticationSource = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationSource$2(this, authenticationStateSource, cloudEnvironmentIdProvider, logger));
        authenticationTypeSource = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationTypeSource$2(this));
        // The three services, this one, authenticationService and loginOptionsService, are all
        // drawn from featureStateSource.
        globalCustomersService = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$globalCustomersService$2(featureStateSource));
        authenticationService = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationService$2(featureStateSource));
        authenticationRequestMapper = new FeatureConfigurationDataMapper();
        authenticationResponseMapper = new TimeoutDataMapper();
        // The only eager mapper with a constructor argument, sharing the logger passed to the
        // module.
        authenticationApiMapper = new AuthenticationApiMapper(logger);
        loginOptionsService = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$loginOptionsService$2(featureStateSource));
        // The result mapper gets its own login-type mapper instance, not shared with any other
        // field.
        responseMapper = new LegacyAuthenticationLoginResultMapper(new LegacyAuthenticationLoginTypeApiToDataMapper());
        signInMapper = new ProfileTypeDataToApiModelMapper();
        // Built while magicLinkMapper and later fields are still unassigned; since this
        // initialiser receives this, reading the Lazy before the constructor returns could expose
        // those fields as null, so read it only after construction.
        notificationOptionsDataToApiModelMapper = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$notificationOptionsDataToApiModelMapper$2(this));
        sendMagicLinkEmailRequestDataToApiMapper = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$sendMagicLinkEmailRequestDataToApiMapper$2(this));
        magicLinkMapper = new AuthenticationUserMapper();
    }
}
