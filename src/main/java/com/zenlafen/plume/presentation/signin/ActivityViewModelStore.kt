/*
 * Lazily yields the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * yet attached.
 */
package com.zenlafen.plume.presentation.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
