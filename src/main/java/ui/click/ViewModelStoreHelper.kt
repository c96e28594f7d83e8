package ui.click

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the store of the lazily resolved owner; [expression] names the value in the null error. */
internal fun resolveViewModelStore(ownerProducer: Lazy<*>, expression: String): ViewModelStore {
    // Reading value resolves the lazy owner; a value that is not a ViewModelStoreOwner throws
    // ClassCastException.
    val viewModelStore = (ownerProducer.value as ViewModelStoreOwner).viewModelStore
    return viewModelStore ?: throw NullPointerException("$expression must not be null")
}
