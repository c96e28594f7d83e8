/*
 * Holds the two Hilt modules for the purchase info sheet view model: BindsModule exposes it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class MembershipPurchaseInfoSheetViewModel_HiltModules {
  private MembershipPurchaseInfoSheetViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MembershipPurchaseInfoSheetViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel";
    }
  }
}
