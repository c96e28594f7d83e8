package systemnetwork

import android.content.Context
import android.net.ConnectivityManager

/**
 * The network that the phone is on now, as the system names it: the active network's id, or an
 * empty text when the phone is on no network. A sign-in keeps it, so that a later check can tell
 * that the phone moved to another network since.
 */
class SystemNetworkDataSource(private val context: Context) {

    fun getCurrentNetworkId(): String {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        return connectivityManager?.activeNetwork?.toString().orEmpty()
    }

    fun getNetworkId(): String = getCurrentNetworkId()
}
