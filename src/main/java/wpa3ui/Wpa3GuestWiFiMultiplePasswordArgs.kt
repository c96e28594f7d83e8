package wpa3ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The screen's argument: the guest network's new password. */
data class Wpa3GuestWiFiMultiplePasswordArgs(val password: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = Wpa3GuestWiFiMultiplePasswordArgs(bundle.getString("password").orEmpty())
    }
}
