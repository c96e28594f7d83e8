/*
 * Packs and unpacks the pod settings' basicMode flag under the key "basicMode", which both
 * directions must share.
 */
package com.zenlafen.plume.presentation.settings

import android.os.Bundle
import androidx.navigation.NavArgs

/** The destination podSettingsFragment's argument: the basic layout ([basicMode]). */
data class PodSettingsFragmentArgs(val basicMode: Boolean = false) : NavArgs {

    fun toBundle() = Bundle().apply { putBoolean("basicMode", basicMode) }

    companion object {
        /**
         * A bundle without the key gives false, the constructor's default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PodSettingsFragmentArgs(bundle.getBoolean("basicMode", false))
    }
}
