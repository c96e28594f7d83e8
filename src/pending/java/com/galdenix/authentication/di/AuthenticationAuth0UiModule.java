/*
 * Supplies, from a static provider method, a function that maps an AuthAccount to an
 * AuthorizeParams.MapParamsBuilder.
 */
package com.galdenix.authentication.di;

import account.AuthAccount;

import kotlin.jvm.functions.Function1;

import modules.Provider;

import auth.token2.AuthorizeParams;

public final class AuthenticationAuth0UiModule implements Provider {

    public static Function1<AuthAccount, AuthorizeParams.MapParamsBuilder> providesWebAuthProviderBuilder() {
        // Reading the singleton makes sure its class is initialised.
        AuthorizeParams authorizeParams = AuthorizeParams.instance;
        // Each call returns a new function object; nothing is cached here.
        return new AuthenticationAuth0UiModule$providesWebAuthProviderBuilder$1();
    }
}
