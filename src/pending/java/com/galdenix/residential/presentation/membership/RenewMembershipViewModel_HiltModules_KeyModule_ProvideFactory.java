/*
 * Supplies the RenewMembershipViewModel key string as an a_2 value: get() and the static provide()
 * both return the text from KeyModule.provide(), and create() hands out one shared factory.
 */
package com.galdenix.residential.presentation.membership;

import dk1.a_2;

import java.util.Objects;

public final class RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RenewMembershipViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message on a null key; the literal shown never
    // triggers it.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
