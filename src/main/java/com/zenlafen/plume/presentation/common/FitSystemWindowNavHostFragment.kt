/*
 * Hosts navigation in a view that fits system windows, and ties two listeners to that view's
 * lifetime: system-bar callbacks go on the fragment manager and a destination listener goes on the
 * nav controller. Both are added when the view is created and removed when it is destroyed.
 */
package com.zenlafen.plume.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment

import client.mobile.app.domain.navigation.listeners.NavigationStateListener
import client.mobile.app.utils.systembar.SystemBarLifecycleCallbacks

class FitSystemWindowNavHostFragment : NavHostFragment() {
    private val systemBarEventListener = SystemBarLifecycleCallbacks()
    private val stateListener = NavigationStateListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing true also delivers these callbacks for fragments in nested child managers, not
        // only this manager's own fragments.
        fragmentManager?.registerFragmentLifecycleCallbacks(systemBarEventListener, true)
        navController.addOnDestinationChangedListener(stateListener)
        return CoordinatorLayout(inflater.context).apply {
            fitsSystemWindows = true
            // The container takes the fragment's id, which the navigator looks it up by.
            id = this@FitSystemWindowNavHostFragment.id
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes both registrations made in onCreateView, so a recreated view does not leave
        // earlier listeners attached.
        fragmentManager?.unregisterFragmentLifecycleCallbacks(systemBarEventListener)
        navController.removeOnDestinationChangedListener(stateListener)
    }
}
