/*
 * When run, postpones the activity's enter transition; requireActivity throws if the fragment is
 * detached.
 */
package com.zenlafen.plume.presentation.device

import android.view.View

class PostponeEnterTransitionRunnable(
    private val view: View,
    private val fragment: DeviceDetailsFragment,
) : Runnable {

    override fun run() {
        fragment.requireActivity()
            .supportPostponeEnterTransition()
    }
}
