package com.galdenix.residential.ui.advancedonboarding.advancedsetup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import qk.BaseViewStateFragment;

import rj.DialogCommand;
import rj.ViewState;

import so0.HiltViewModelFactory;

import uo0.GeneratedComponentHolder;
import uo0.GeneratedComponentManager;
import uo0.Preconditions;
import uo0.UnsafeCasts;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "CheckReturnValue"
})
public abstract class Hilt_AdvancedSetupFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AdvancedSetupFragment() {
    super();
  }

  // Wraps the host context once. Later calls reuse that wrapper.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and no earlier wrapper, null is returned, as for a detached fragment.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Injects this fragment's fields through the generated component, at most once.
   */
  public void inject() {
    // Set before injecting, so a second onAttach call, or both overloads on one attach, never
    // injects again.
    if (!injected) {
      injected = true;
      ((AdvancedSetupFragment_GeneratedInjector) generatedComponent()).injectAdvancedSetupFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Reattaching to a different activity would leave the kept wrapper pointing at the old one, so
    // this check fails fast.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views receive a context carrying this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
