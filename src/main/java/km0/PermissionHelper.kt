package km0

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

object PermissionHelper {

    /** Whether location services are on: without them no Wi-Fi or Bluetooth scan finds a pod. */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isLocationEnabled
    }

    /** Whether the phone's Bluetooth is on; a phone without Bluetooth has no adapter. */
    @JvmStatic
    fun isBluetoothEnabled(adapter: BluetoothAdapter?): Boolean = adapter?.isEnabled == true

    /** Whether location is on, which finding pods nearby needs ([isLocationEnabled]). */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = isLocationEnabled(context)

    /** Whether the phone's Bluetooth is on. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isBluetoothEnabled(): Boolean = isBluetoothEnabled(BluetoothAdapter.getDefaultAdapter())

    /** Asks to turn Bluetooth on; the answer comes back under [REQUEST_ENABLE_BT]. */
    @JvmStatic
    fun requestEnableBluetooth(activity: android.app.Activity) {
        activity.startActivityForResult(android.content.Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
    }

    /** Asks for the location permission, which the Wi-Fi details of a diagnostic need, when not granted. */
    fun requestPermissions(activity: android.app.Activity?) {
        activity ?: return
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_LOCATION)
        }
    }

    /** Asks the user, through the system's prompt, to turn Bluetooth on. */
    fun requestBluetoothEnable(activity: android.app.Activity?) {
        activity ?: return
        activity.startActivityForResult(android.content.Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLUETOOTH)
    }

    /** The code that the pod locating screen hears Bluetooth's answer on (its ENABLE_BT request). */
    const val REQUEST_ENABLE_BT = 2
    private const val REQUEST_LOCATION = 1201
    private const val REQUEST_BLUETOOTH = 1202
}
