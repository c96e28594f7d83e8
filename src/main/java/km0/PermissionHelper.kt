package km0

import android.content.Context
import android.location.LocationManager

object PermissionHelper {

    /** Whether location services are on: without them no Wi-Fi or Bluetooth scan finds a pod. */
    fun d(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isLocationEnabled
    }
}
