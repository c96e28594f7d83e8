/*
 * Lets a view find the ViewModelStore, provider factory and creation extras it should use, so it
 * can obtain view models itself. The store lookup first walks up the parent chain for a tagged
 * owner and then falls back to the context. The factory and extras use only the context. For a
 * Hilt fragment context wrapper, the enclosing fragment is preferred, and the wrapper's base
 * activity is used when no fragment is found. An activity context is used directly, and any other
 * context throws IllegalContextException. The getters are inline, so their bodies are copied into
 * every call site.
 */
package com.galdenix.common.ui.viewmodel

import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.internal.managers.ViewComponentManager

val android.view.View.findViewTreeViewModelStore: ViewModelStore
    inline get() {
        // Walk up the view tree looking for a registered ViewModelStoreOwner
        var current: View = this
        // The view itself is checked first, so its own tag wins over any ancestor's.
        var owner = current.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        while (owner == null) {
            val parent = current.parent
            // Stops at the top of the hierarchy, where the parent is null or a ViewParent that is
            // not a View.
            if (parent !is View) {
                break
            }
            current = parent
            owner = current.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        }
        // A null owner, meaning no tag anywhere up the tree, sends the lookup to the context
        // fallback.
        val store = owner?.viewModelStore
        if (store != null) {
            return store
        }
        val context = context
        return when {
            context is ViewComponentManager.FragmentContextWrapper -> {
                // findFragment throws IllegalStateException when the view is not inside a
                // fragment's view; in that case the activity behind the Hilt wrapper is used.
                try {
                    findFragment<Fragment>()
                        .viewModelStore
                } catch (e: IllegalStateException) {
                    (context.baseContext as AppCompatActivity).viewModelStore
                }
            }
            // Unlike the factory and extras getters, this fallback accepts only an
            // AppCompatActivity context; a plain ComponentActivity reaches the throw.
            context is AppCompatActivity -> {
                context.viewModelStore
            }
            else -> throw IllegalContextException()
        }
    }

/**
 * Uses the same context resolution as the store fallback but skips the tag walk, returning the
 * default factory of the fragment or activity.
 */
val android.view.View.viewTreeProviderFactory: ViewModelProvider.Factory
    inline get() {
        val context = context
        return when {
            context is ViewComponentManager.FragmentContextWrapper -> {
                try {
                    findFragment<Fragment>()
                        .defaultViewModelProviderFactory
                } catch (e: IllegalStateException) {
                    (context.baseContext as ComponentActivity).defaultViewModelProviderFactory
                }
            }
            context is ComponentActivity -> {
                context.defaultViewModelProviderFactory
            }
            else -> throw IllegalContextException()
        }
    }

/**
 * Resolves like the factory getter and returns the matching default creation extras.
 */
val android.view.View.viewTreeCreationExtras: CreationExtras
    inline get() {
        val context = context
        return when {
            context is ViewComponentManager.FragmentContextWrapper -> {
                try {
                    findFragment<Fragment>()
                        .defaultViewModelCreationExtras
                } catch (e: IllegalStateException) {
                    (context.baseContext as ComponentActivity).defaultViewModelCreationExtras
                }
            }
            context is ComponentActivity -> {
                context.defaultViewModelCreationExtras
            }
            else -> throw IllegalContextException()
        }
    }
