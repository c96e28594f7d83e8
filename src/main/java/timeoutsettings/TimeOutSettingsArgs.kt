/*
 * Passes the settings screen's network id through a navigation Bundle as a Serializable under one
 * key; toBundle writes it and fromBundle reads it back.
 */
package timeoutsettings

import android.os.Bundle
import androidx.navigation.NavArgs
import networkaccess.NetworkAccessIdUiModel

/** The timeout settings screen's argument: the network whose timeout it sets. */
data class TimeOutSettingsArgs(val networkAccessId: NetworkAccessIdUiModel) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(NETWORK_ACCESS_ID, networkAccessId) }

    companion object {
        private const val NETWORK_ACCESS_ID = "networkAccessId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): TimeOutSettingsArgs {
            bundle.classLoader = TimeOutSettingsArgs::class.java.classLoader
            // A missing key and a value of another type both become null through the safe cast and
            // fail alike.
            val id = bundle.getSerializable(NETWORK_ACCESS_ID) as? NetworkAccessIdUiModel
                ?: throw IllegalArgumentException("Required argument \"networkAccessId\" is missing.")
            return TimeOutSettingsArgs(id)
        }
    }
}
