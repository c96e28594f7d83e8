package com.galdenix.common.ui.contract.extension

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands [value] under [key] back to the screen that opened this one: it finds it in its back stack
 * entry's saved state.
 */
fun <T> Fragment.sendNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/** Hands [value] under [key] back to the screen that opened this one (as [sendNavigationResult]). */
fun <T> Fragment.navigateBackWithResult(key: String, value: T) = sendNavigationResult(key, value)
