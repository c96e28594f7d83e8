/*
 * Builds a navigation step whose action id is a fixed resource and whose arguments Bundle holds
 * the mac string under the key "mac". Equality and hash depend only on mac, so two actions for the
 * same mac compare equal.
 */
package app.isp.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

class IspNetworkUsageToDeviceDetailsAction(
    private val mac: String
) : NavDirections {

    override val arguments: Bundle get() {
        // A new Bundle is built on each read of arguments, so no two callers share one instance.
        val result = Bundle()
        result.putString("mac", mac)

        return result
    }

    override val actionId: Int get() {
        return R.id.ispNetworkUsageDetailsFragment_to_deviceDetailsFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IspNetworkUsageToDeviceDetailsAction) return false

        if (mac != other.mac) return false

        return true
    }

    override fun hashCode(): Int {
        return mac.hashCode()
    }

    override fun toString(): String {
        return "IspNetworkUsageDetailsFragmentToDeviceDetailsFragment(mac=$mac)"
    }

}
