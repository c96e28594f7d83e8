/*
 * Carries the WAN-IP check screen's one argument, the chosen gateway path, to and from a
 * navigation Bundle as a Serializable under "gatewayPath"; toBundle and fromBundle must agree on
 * that key.
 */
package g20

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galdenix.residential.ui.gatewayclaiming.model.WanIpGatewayPathUiModel

/** The screen's navigation arguments: the gateway path the user chose. */
data class WanIpClaimCheckFragmentArgs(val gatewayPath: WanIpGatewayPathUiModel) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("gatewayPath", gatewayPath) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WanIpClaimCheckFragmentArgs {
            bundle.classLoader = WanIpClaimCheckFragmentArgs::class.java.classLoader
            // A missing or mistyped entry throws IllegalArgumentException at once instead of
            // yielding a null path.
            @Suppress("DEPRECATION")
            val path = bundle.getSerializable("gatewayPath") as? WanIpGatewayPathUiModel
                ?: throw IllegalArgumentException("Argument \"gatewayPath\" is missing")
            return WanIpClaimCheckFragmentArgs(path)
        }
    }
}
