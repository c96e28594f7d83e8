/*
 * Sets up dependency injection for SignInEnterEmailFragment. On attach it wraps the host context
 * in a FragmentContextWrapper, then injects the fragment once through a component from a lazily
 * created FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts.
 * The default ViewModel factory is built by ViewModelFactoryProvider from this fragment and the
 * inherited factory. Both onAttach overloads build the wrapper before injecting.
 */
package com.galdenix.authentication.ui.flexsso;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import component.GeneratedComponentOwner;

import contextcheck.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flexssoinject.SignInEnterEmailFragment_GeneratedInjector;

import utils.GeneralHelpers;

import uistate.DialogCommand;
import uistate.ViewState;

import viewmodelfactory.ViewModelFactoryProvider;

public abstract class Hilt_SignInEnterEmailFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentOwner {
    /**
     * Built once by initContextWrapper around the host context seen at that moment and reused
     * afterwards; onAttach(Activity) checks later activities against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * volatile so the unlocked first null check in getComponentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps injection to at most once per instance, even when both onAttach overloads run.
     */
    public boolean injected = false;

    // When set, getContext() keeps returning the wrapper even without a host context.
    public boolean hasInjectedContext;

    @Override
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once set, the inner one stops two
        // threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is first built, from the same host context it wraps.
            hasInjectedContext = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fcw = this.contextWrapper;
        // The first attach always passes because fcw is null; a later attach to a different
        // activity fails this check.
        GeneralHelpers.checkState(fcw == null || FragmentComponentManager.findActivity(fcw) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Repeat calls are harmless: both steps return early once done.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapping the inflater and this fragment
        // instead of the bare host context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so if inject throws, later calls do not retry it.
            injected = true;
            ((SignInEnterEmailFragment_GeneratedInjector) getComponentManager().generatedComponent()).inject((SignInEnterEmailFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the first wrapped context was not an
        // injection context; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels are created through ViewModelFactoryProvider with this fragment,
        // falling back on the inherited factory it is given.
        return ViewModelFactoryProvider.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
