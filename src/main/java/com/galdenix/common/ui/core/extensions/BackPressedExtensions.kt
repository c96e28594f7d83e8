package com.galdenix.common.ui.core.extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Runs [action] in place of the system back while this screen's view lives; the back press goes no
 * further.
 */
fun Fragment.doOnBackPressed(action: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { action() }
}
