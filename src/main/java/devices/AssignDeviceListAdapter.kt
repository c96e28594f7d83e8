package devices

import android.content.Context
import android.net.wifi.WifiManager
import com.zenlafen.plume.domain.entity.device.DeviceUiModel

/** Finds the user's own phone among a home's devices. */
object AssignDeviceListAdapter {

    /**
     * The device marked as this phone, else the one at this phone's Wi-Fi IP address; null when
     * neither is among [devices].
     */
    fun findThisDevice(devices: List<DeviceUiModel>, context: Context): DeviceUiModel? =
        devices.firstOrNull { it.isThisDevice }
            ?: wifiIpAddress(context)?.let { ip -> devices.firstOrNull { it.ip == ip } }

    @Suppress("DEPRECATION")
    private fun wifiIpAddress(context: Context): String? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val address = wifi?.connectionInfo?.ipAddress ?: 0
        if (address == 0) return null
        // The address comes in the little-endian order of the int.
        return (0..3).joinToString(".") { ((address shr (it * 8)) and 0xff).toString() }
    }
}
