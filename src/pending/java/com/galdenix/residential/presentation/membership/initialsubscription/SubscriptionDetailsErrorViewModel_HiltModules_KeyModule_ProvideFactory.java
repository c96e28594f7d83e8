/*
 * Serves the SubscriptionDetailsErrorViewModel key string as an a_2 value; create() returns one
 * shared factory, and get() and provide() both yield the text from KeyModule.provide().
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import dk1.a_2;

import java.util.Objects;

public final class SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SubscriptionDetailsErrorViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if the key is null, which the shown literal
    // never is.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
