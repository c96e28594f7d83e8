package com.galdenix.residential.ui.advancedonboarding.pppoe;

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
 * Base class that creates the fragment's dependency component and injects its fields on attach.
 * Fragments of this type must not be retained: re-attaching to another activity fails the
 * onAttach(Activity) check.
 */
public abstract class Hilt_AdvancedConfigurationPppoeFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentHolder {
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
   * Double-checked locking. The volatile field makes a fully built manager visible to all threads,
   * and the inner check ensures only one is created.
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
    // A wrapper from a previous activity would still resolve against that activity. This throws
    // rather than reusing it.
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
    // Before the first attach there is no base context to wrap, so this returns null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // onAttach can run more than once. The flag limits field injection to the first call.
    if (!injected) {
      injected = true;
      ((AdvancedConfigurationPppoeFragment_GeneratedInjector) generatedComponent()).injectAdvancedConfigurationPppoeFragment((AdvancedConfigurationPppoeFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
