/*
 * Base class for AdvancedConfigurationIpv4InputFragment that ties the fragment to a Hilt component
 * and injects it when the fragment is attached. On attach, the host context is wrapped in a
 * component-aware ContextWrapper. inject then casts the lazily built component to
 * AdvancedConfigurationIpv4InputFragment_GeneratedInjector and fills the fragment's fields.
 * getContext and layout inflation both return the wrapped context, and the default ViewModel
 * factory is replaced with Hilt's. The component manager is created once, using double-checked
 * locking on a volatile field.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.fixedip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragment.BaseViewStateFragment;

import presentation.DialogCommand;
import presentation.ViewState;

public abstract class Hilt_AdvancedConfigurationIpv4InputFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures fields are set only once, even though both onAttach overloads call inject and onAttach
   * can run more than once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached instead of wrapping a null base context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeat attach passes only if it comes from the same activity the cached wrapper was built
    // on; otherwise checkState throws, since the wrapper would still point at the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AdvancedConfigurationIpv4InputFragment_GeneratedInjector) this.generatedComponent()).injectAdvancedConfigurationIpv4InputFragment(UnsafeCasts.<AdvancedConfigurationIpv4InputFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated for this fragment see the
    // component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check, inside the lock, stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }
}
