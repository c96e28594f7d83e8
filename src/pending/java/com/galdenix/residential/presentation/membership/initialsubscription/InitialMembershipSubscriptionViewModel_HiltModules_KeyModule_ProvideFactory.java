/*
 * Exposes the InitialMembershipSubscriptionViewModel key string as an a_2 value; get() delegates
 * to static provide(), which reads KeyModule.provide() and checks it for null.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import dk1.a_2;

import java.util.Objects;

public final class InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single factory held by InstanceHolder, which Java creates once on the holder's
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = InitialMembershipSubscriptionViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
