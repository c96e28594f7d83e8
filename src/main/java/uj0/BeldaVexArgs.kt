package uj0

import android.os.Bundle
import androidx.navigation.NavArgs

/** The hardware steps' arguments: whether they are part of a new set-up (false when adding pods). */
data class BeldaVexArgs(val isSetup: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeldaVexArgs = BeldaVexArgs(bundle.getBoolean("isSetup", false))
    }
}
