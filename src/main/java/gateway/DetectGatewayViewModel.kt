package gateway

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the gateway's detection: whether it runs in a new network's set-up
 * ([isSetup], as the hardware steps pass it) and where the onboarding started ([origin]), handed
 * on to the Wi-Fi credentials.
 */
data class DetectGatewayViewModel(
    val isSetup: Boolean = false,
    val origin: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isSetup", isSetup)
        putString("origin", origin)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetectGatewayViewModel {
            bundle.classLoader = DetectGatewayViewModel::class.java.classLoader
            return DetectGatewayViewModel(bundle.getBoolean("isSetup", false), bundle.getString("origin"))
        }
    }
}
