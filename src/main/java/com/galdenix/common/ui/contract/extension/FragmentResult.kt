package com.galdenix.common.ui.contract.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Hands [value] under [key] back to the screen that opened this one (as [sendNavigationResult]). */
fun <T> Fragment.setFragmentResult(key: String, value: T) = sendNavigationResult(key, value)

/**
 * Hands [onResult] each value that a screen this one opened hands back under [key], while this
 * screen's view lives; a value is taken out when read.
 */
fun <T> Fragment.setFragmentResultListener(key: String, onResult: (T) -> Unit) {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner) { value ->
        if (value != null) {
            savedStateHandle.set<T>(key, null)
            onResult(value)
        }
    }
}
