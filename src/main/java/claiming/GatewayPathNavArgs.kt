package claiming

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The screen's navigation arguments. [status] is true when the user comes back to the choice after
 * a failed claim (the screen then offers cancel, not sign out).
 */
data class GatewayPathNavArgs(val status: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayPathNavArgs {
            bundle.classLoader = GatewayPathNavArgs::class.java.classLoader
            return GatewayPathNavArgs(bundle.getBoolean("status", false))
        }
    }
}
