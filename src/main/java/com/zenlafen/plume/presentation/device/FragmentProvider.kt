/*
 * A function object that returns the same fragment instance on every call.
 */
package com.zenlafen.plume.presentation.device

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
