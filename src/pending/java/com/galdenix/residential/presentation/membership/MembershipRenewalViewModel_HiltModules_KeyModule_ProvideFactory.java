/*
 * Factory for the renewal view model's key: create returns the single instance from
 * InstanceHolder, built when that holder class is first loaded, and get returns provide().
 */
package com.galdenix.residential.presentation.membership;

import dk1.a_2;

import java.util.Objects;

public final class MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MembershipRenewalViewModel_HiltModules.KeyModule.provide();
    // Rejects a null key with NullPointerException and this message; the literal returned today is
    // never null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
