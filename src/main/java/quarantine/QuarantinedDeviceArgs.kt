package quarantine

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The quarantined device screen's arguments: [token] names the quarantined device (its MAC), [fqdn]
 * the site whose traffic put it in quarantine; [closeOnBack] makes Back close the whole screen
 * (when it was opened from a notification).
 */
data class QuarantinedDeviceArgs(
    val token: String,
    val fqdn: String,
    val closeOnBack: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("token", token)
        putString("fqdn", fqdn)
        putBoolean("closeOnBack", closeOnBack)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuarantinedDeviceArgs = QuarantinedDeviceArgs(
            requireNotNull(bundle.getString("token")) { "Argument \"token\" is missing" },
            requireNotNull(bundle.getString("fqdn")) { "Argument \"fqdn\" is missing" },
            bundle.getBoolean("closeOnBack", false)
        )
    }
}
