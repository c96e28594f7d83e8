package com.galdenix.residential.ui.advancedonboarding.fixedip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewStateFragment;

import presentation.DialogCommand;
import presentation.ViewState;

import lifecycle.ViewModelFactories;

import component.GeneratedComponentHolder;
import component.GeneratedComponentManager;
import component.Preconditions;
import component.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class that builds the fragment's dependency component and fills its fields when it
 * attaches. Fragments of this type must not be retained: re-attaching to a different activity
 * fails the check in onAttach(Activity).
 */
public abstract class Hilt_AdvancedConfigurationFixedIpFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking. The field is volatile, so other threads see a fully built manager. The
   * second null check under the lock ensures only one manager is ever created.
   */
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A wrapper built for an earlier activity would keep resolving against that activity. This
    // check fails fast instead of injecting from it.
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

  @Override
  public Context getContext() {
    // Before the first attach there is nothing to wrap, so this returns null rather than building
    // a wrapper around null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapping this fragment, so they see this fragment rather than
    // only the activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // onAttach can run more than once for one fragment. The flag makes the component injection
    // happen only on the first call.
    if (!injected) {
      injected = true;
      ((AdvancedConfigurationFixedIpFragment_GeneratedInjector) generatedComponent()).injectAdvancedConfigurationFixedIpFragment((AdvancedConfigurationFixedIpFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
