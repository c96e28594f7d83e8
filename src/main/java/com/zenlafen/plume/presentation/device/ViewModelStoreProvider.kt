/*
 * Looks up the ViewModelStore from the producer's owner on each call and throws ClassCastException
 * if that owner is not a ViewModelStoreOwner.
 */
package com.zenlafen.plume.presentation.device

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
