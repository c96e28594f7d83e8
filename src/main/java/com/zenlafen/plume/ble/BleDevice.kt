package com.zenlafen.plume.ble

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pod found by PlumeBleService's scan, as its advertisement names it; sent to the pod screens
 * with the scan's RSSI.
 */
@Parcelize
data class BleDevice(val serial: String) : Parcelable {

    companion object {
        /**
         * Reads the pod's serial number from the manufacturer-specific data of its advertisement:
         * ASCII text, padded with zero bytes. Null when the data is missing, empty or not text, so
         * no pod is reported for it.
         */
        @JvmStatic
        fun fromManufacturerData(data: ByteArray?): BleDevice? {
            val text = data?.takeWhile { it != 0.toByte() }?.toByteArray() ?: return null
            if (text.isEmpty() || text.any { it < 0x20 || it > 0x7e }) return null
            return BleDevice(String(text, Charsets.US_ASCII))
        }
    }
}
