/*
 * Bundles two nested holders for InitialMembershipSubscriptionViewModel; private constructors
 * block outside instantiation.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import androidx.lifecycle.ViewModel;

public final class InitialMembershipSubscriptionViewModel_HiltModules {
  private InitialMembershipSubscriptionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InitialMembershipSubscriptionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Literal equal to the view model's fully qualified name; it does not track a rename or
      // package move.
      return "com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel";
    }
  }
}
