package rk0

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the pod rename screen: the pod's serial number and its current name. */
data class AssignDeviceListAdapter(
    val podId: String,
    val podName: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("podId", podId)
        putString("podName", podName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignDeviceListAdapter {
            bundle.classLoader = AssignDeviceListAdapter::class.java.classLoader
            val podId = requireNotNull(bundle.getString("podId")) { "Argument \"podId\" is missing" }
            val podName = bundle.getString("podName") ?: ""
            return AssignDeviceListAdapter(podId, podName)
        }
    }
}
