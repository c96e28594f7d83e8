/*
 * Groups two nested holders for RenewMembershipViewModel; private constructors keep all three
 * classes from being instantiated outside.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class RenewMembershipViewModel_HiltModules {
  private RenewMembershipViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RenewMembershipViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Literal equal to the view model's fully qualified name; renaming the class leaves it
      // unchanged.
      return "com.galdenix.residential.presentation.membership.RenewMembershipViewModel";
    }
  }
}
