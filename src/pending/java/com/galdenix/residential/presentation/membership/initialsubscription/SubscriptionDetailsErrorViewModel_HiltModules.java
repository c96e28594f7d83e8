/*
 * Holds two nested holders for SubscriptionDetailsErrorViewModel, none instantiable from outside.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import androidx.lifecycle.ViewModel;

public final class SubscriptionDetailsErrorViewModel_HiltModules {
  private SubscriptionDetailsErrorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubscriptionDetailsErrorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Spells out the view model's fully qualified name; a class rename leaves this literal as it
      // is.
      return "com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel";
    }
  }
}
