package km0

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

object PermissionHelper {

    /** Whether location services are on: without them no Wi-Fi or Bluetooth scan finds a pod. */
    fun d(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isLocationEnabled
    }

    /** Whether the phone's Bluetooth is on; a phone without Bluetooth has no adapter. */
    @JvmStatic
    fun isBluetoothEnabled(adapter: BluetoothAdapter?): Boolean = adapter?.isEnabled == true
}
