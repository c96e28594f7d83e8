/*
 * Wires the view-all-devices fragment into Hilt by wrapping its context, lazily creating one
 * component manager and injecting the fragment once. Both onAttach overloads call super, then
 * initContextWrapper, then injectIfNeeded, which fetches the component through e() and w().
 * getContext and onGetLayoutInflater hand out the wrapped context instead of the plain one.
 */
package com.galdenix.outsidehomeprotection.ui.outsidehomeprotection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.OutsideHomeProtectionViewAllDevicesFragment_GeneratedInjector;

public abstract class Hilt_JalroLioProtectionViewAllDevicesFragment<VIEW_STATE extends uistate.ViewState, DIALOG_COMMAND extends uistate.DialogCommand> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements hi1.c_2 {
    /**
     * Null until the first attach or getContext call builds it; afterwards it is reused.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked null check in w() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object e() {
        return this.w().generatedComponent();
    }

    @Override
    public final FragmentComponentManager w() {
        // Double-checked locking: this check skips the lock once the manager exists, and the inner
        // one stops two threads from each creating a manager.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later calls keep the context seen then.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ci1.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and contextInjected is false, so null is returned
        // instead of a wrapper around nothing.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ei1.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean bl = true;
        super.onAttach(activity);
        // The flag turns false only when an earlier attach built a wrapper whose activity differs
        // from this one.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            bl = false;
        }
        e.d_2.b(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach so super.getContext() is already set when the wrapper is
        // built.
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before the injector runs, so a failed injection is not retried on a later
            // attach.
            this.injected = true;
            // The downcast succeeds only when this object is an
            // JalroLioProtectionViewAllDevicesFragment; any other subclass gets
            // ClassCastException.
            OutsideHomeProtectionViewAllDevicesFragment_GeneratedInjector jalroLioProtectionViewAllDevicesFragment_GeneratedInjector = (OutsideHomeProtectionViewAllDevicesFragment_GeneratedInjector)this.e();
            JalroLioProtectionViewAllDevicesFragment jalroLioProtectionViewAllDevicesFragment = (JalroLioProtectionViewAllDevicesFragment)this;
            jalroLioProtectionViewAllDevicesFragment_GeneratedInjector.injectFragment(jalroLioProtectionViewAllDevicesFragment);
        }
    }
}
