/*
 * Hilt modules for the membership renewal view model: BindsModule binds it as a ViewModel, and
 * KeyModule returns its fully qualified class name as the key.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class MembershipRenewalViewModel_HiltModules {
  private MembershipRenewalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MembershipRenewalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.galdenix.residential.presentation.membership.MembershipRenewalViewModel";
    }
  }
}
