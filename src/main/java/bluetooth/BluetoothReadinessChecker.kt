/*
 * Decides whether a Bluetooth LE scan can start by combining the adapter's state with the runtime
 * permission checks. The adapter is fetched once from the provider when the checker is built, and
 * every call to isBluetoothScanReady reuses it.
 */
package bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import bluetoothstate.AndroidBluetoothAdapterToBluetoothAdapterStateMapper

class BluetoothReadinessChecker(
    private val applicationContext: Context,
    androidBluetoothAdapterToBluetoothAdapterStateMapper:
    AndroidBluetoothAdapterToBluetoothAdapterStateMapper,
    bluetoothAdapterProvider: () -> BluetoothAdapter?
) {
    /**
     * The provider runs only once, so a null result here makes every later readiness check return
     * false.
     */
    private val bluetoothAdapter: BluetoothAdapter? = bluetoothAdapterProvider()

    init {
        // Map instance created but never stored
        LinkedHashMap<Any, Any>()
    }

    fun isBluetoothScanReady(): Boolean {
        // A null adapter gives false through the elvis; an enabled adapter also needs a non-null
        // LE scanner.
        val adapterReady = bluetoothAdapter?.let {
            it.isEnabled && bluetoothAdapter.bluetoothLeScanner != null
        } ?: false

        // From Android 12 (API 31) on, connect and scan permissions are required besides fine
        // location; earlier versions check only fine location. Every listed permission must be
        // granted.
        val runtimePermissionsGranted = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            ).all {
            ContextCompat.checkSelfPermission(applicationContext, it) ==
                PackageManager.PERMISSION_GRANTED
        }

        return adapterReady && runtimePermissionsGranted
    }
}
