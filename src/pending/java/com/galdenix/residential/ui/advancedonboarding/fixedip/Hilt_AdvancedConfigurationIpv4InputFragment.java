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
 * Base class that builds the fragment's dependency component and fills its fields on attach.
 * Fragments of this type must not be retained: re-attaching to a different activity fails the
 * check in onAttach(Activity).
 */
public abstract class Hilt_AdvancedConfigurationIpv4InputFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentHolder {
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
   * Double-checked locking. The volatile field publishes a fully built manager to other threads,
   * and the re-check under the lock keeps creation to one instance.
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
    // A context wrapper from an earlier activity would keep resolving against that activity. This
    // check throws instead of continuing with it.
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
    // Before the first attach there is no base context, so this returns null instead of wrapping
    // null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater get a context wrapping this fragment, not just the
    // activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // onAttach may be called more than once. The flag ensures fields are injected only on the
    // first call.
    if (!injected) {
      injected = true;
      ((AdvancedConfigurationIpv4InputFragment_GeneratedInjector) generatedComponent()).injectAdvancedConfigurationIpv4InputFragment((AdvancedConfigurationIpv4InputFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
