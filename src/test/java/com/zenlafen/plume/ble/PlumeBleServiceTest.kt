/*
 * Runs PlumeBleService under Robolectric with a shadowed Bluetooth adapter and checks what it
 * broadcasts when its LE scan reports an advertisement, and which service UUID it scans for. The
 * hear helper turns the adapter on and starts the service, which must register exactly one scan
 * callback. It then parses raw advertisement bytes into a ScanRecord and hands it to that callback
 * as a result from a fixed device at -58 dBm. Finally it idles the main looper, so work the
 * service posts there, such as its broadcast, runs before a test reads the intents the shadow
 * application has recorded.
 */
package com.zenlafen.plume.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Looper
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlumeBleServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the service with Bluetooth on and has its scan hear [advertisement] from a pod at -58 dBm. */
    private fun hear(advertisement: ByteArray) {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        // The shadow adapter needs both its state and its enabled flag set before the service
        // starts, so the service finds Bluetooth on when it begins.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        shadowOf(adapter).setEnabled(true)
        val service = Robolectric.buildService(PlumeBleService::class.java).create().startCommand(0, 1).get()
        // single() fails the test if starting the service registered no scan callback or more than
        // one.
        val callback = shadowOf(service.bluetoothAdapter.bluetoothLeScanner).scanCallbacks.single()
        // ScanRecord.parseFromBytes is hidden from the public SDK, so it is reached by reflection;
        // invoke gets null as its receiver because the method is static.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, advertisement) as ScanRecord
        val pod = adapter.getRemoteDevice("60:B4:F7:00:00:09")
        // The RSSI given here, -58, is the value the broadcast's rssi extra must carry; the
        // timestamp is 0 because no test reads it.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(pod, record, -58, 0L))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun broadcastsEachPodItHearsWithItsSignalStrength() {
        // Flags, the pods' 16-bit service UUID (fe71), manufacturer data: company 0x1234, "AB12CD34EF".
        hear(byteArrayOf(2, 1, 6, 3, 3, 0x71, 0xfe.toByte(), 13, 0xff.toByte(), 0x34, 0x12) + "AB12CD34EF".toByteArray())

        // single with a predicate fails if the service sent no such broadcast or more than one, so
        // each heard pod yields exactly one intent.
        val found = shadowOf(app).broadcastIntents.single { it.action == app.getString(R.string.intent_bluetooth) }
        // The expected serial is the ASCII text appended after the company id in the manufacturer
        // data.
        assertEquals("AB12CD34EF", found.getParcelableExtra<BleDevice>(app.getString(R.string.extras_bluetooth))!!.serial)
        assertEquals(-58, found.getIntExtra(app.getString(R.string.extras_rssi), 0))
    }

    @Test
    fun anAdvertisementWithoutManufacturerDataIsPassedOver() {
        // Flags and the pods' 16-bit service UUID (fe71), but no manufacturer data.
        hear(byteArrayOf(2, 1, 6, 3, 3, 0x71, 0xfe.toByte()))

        // count rather than single, because the expected number of broadcasts here is zero.
        assertEquals(0, shadowOf(app).broadcastIntents.count { it.action == app.getString(R.string.intent_bluetooth) })
    }

    @Test
    fun scansForTheCustomServiceUuidWhenOneIsSet() {
        val config = AppComponentHolder.appComponent().bleConfiguration
        // The custom UUID is switched on and given in 16-bit short form before the service is
        // created, so creation picks it up.
        config.isCustomServiceUuidEnabled = true
        config.customServiceUuid = "abcd"
        val service = Robolectric.buildService(PlumeBleService::class.java).create().get()

        // A 4-hex-digit short UUID is placed into the Bluetooth base UUID, so "abcd" becomes
        // 0000abcd-0000-1000-8000-00805f9b34fb.
        assertEquals("0000abcd-0000-1000-8000-00805f9b34fb", service.serviceUuid.toString())
    }
}
