/*
 * Singleton factory for the purchase info sheet view model's string key; create hands back the one
 * instance held by InstanceHolder, and get delegates to provide.
 */
package com.galdenix.residential.presentation.membership;

import dk1.a_2;

import java.util.Objects;

public final class MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MembershipPurchaseInfoSheetViewModel_HiltModules.KeyModule.provide();
    // Fails with NullPointerException if the key module returns null; its current constant literal
    // never is null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
