/*
 * Connects to a BLE hub and reads five characteristics in parallel, then turns their raw bytes
 * into a NodeClaimRequestDomainModel. fromBluetoothDevice opens the connection and zips the reads.
 * createStHubClaimRequest then decodes the text fields, uses parseMacs to split each MAC
 * characteristic into two addresses, and uses parseClaimKey to format the key as dashed hex.
 * Everything lives in the companion object, and no state is kept between calls.
 */
package com.galdenix.common.data.model

import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.UUID
import kotlin.jvm.JvmStatic

class SmartThingsHubBleScanDataModel {
    companion object {
        /**
         * Serial number (0x2A25) and model (0x2A24) are standard Bluetooth Device Information
         * characteristics, while the other three use custom 128-bit UUIDs.
         */
        val SERIAL_NUMBER_CHAR_UUID: UUID =
            UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")
        val MODEL_CHAR_UUID: UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb")
        val WIRELESS_MAC_CHAR_UUID: UUID =
            UUID.fromString("7909f904-904c-11e6-bdf4-0800200c9a66")
        val WIRED_MAC_CHAR_UUID: UUID =
            UUID.fromString("7909f906-904c-11e6-bdf4-0800200c9a66")
        val RESET_HASH_CHAR_UUID: UUID =
            UUID.fromString("7909f905-904c-11e6-bdf4-0800200c9a66")

        /**
         * Connects to the hub and reads the characteristics needed
         * to build a claim request.
         */
        @JvmStatic
        fun fromBluetoothDevice(device: RxBleDevice): Observable<NodeClaimRequestDomainModel> {
            // With autoConnect set to true, the connection stays open while the result is
            // subscribed. Zip emits only after all five reads have each emitted, so each
            // connection produces one claim request, and a failed read errors the whole stream.
            return device.establishConnection(true).flatMap { rxBleConnection: RxBleConnection ->
                Observable.zip(
                    rxBleConnection.readCharacteristic(SERIAL_NUMBER_CHAR_UUID).toObservable(),
                    rxBleConnection.readCharacteristic(WIRELESS_MAC_CHAR_UUID).toObservable(),
                    rxBleConnection.readCharacteristic(WIRED_MAC_CHAR_UUID).toObservable(),
                    rxBleConnection.readCharacteristic(RESET_HASH_CHAR_UUID).toObservable(),
                    rxBleConnection.readCharacteristic(MODEL_CHAR_UUID).toObservable()
                ) { serialBytes: ByteArray, wirelessMacBytes: ByteArray, ethernetMacBytes: ByteArray, claimKeyBytes: ByteArray, nameBytes: ByteArray ->
                    createStHubClaimRequest(
                        serialBytes,
                        wirelessMacBytes,
                        ethernetMacBytes,
                        claimKeyBytes,
                        nameBytes
                    )
                }
            }
        }

        private fun createStHubClaimRequest(
            bSerialNumber: ByteArray,
            bWirelessMac: ByteArray,
            bEthernetMac: ByteArray,
            bClaimKey: ByteArray,
            bModel: ByteArray
        ): NodeClaimRequestDomainModel {
            // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            val serialNumber = String(bSerialNumber)
            // Each MAC characteristic carries two addresses, so wireless yields bsMac and bsBhMac,
            // and wired yields mac and bhMac.
            val bandSteerMacs = parseMacs(bWirelessMac)
            val bsMac = bandSteerMacs.component1()
            val bsBhMac = bandSteerMacs.component2()
            val bhMacs = parseMacs(bEthernetMac)
            val mac = bhMacs.component1()
            val bhMac = bhMacs.component2()
            val claimKey = parseClaimKey(bClaimKey)
            val model = String(bModel)
            return NodeClaimRequestDomainModel(
                serialNumber,
                bsMac,
                bsBhMac,
                mac,
                bhMac,
                claimKey,
                model,
                true
            )
        }

        private fun parseMacs(bytes: ByteArray): Pair<String, String> {
            val stringBuilder = StringBuilder()
            for (bite in bytes) {
                // %02X formats a negative Byte as its unsigned value, so each byte becomes exactly
                // three characters, for example -1 becomes "FF:".
                stringBuilder.append(String.format("%02X:", bite))
            }
            // Bytes 0–5 fill characters 0–16 and byte 6 starts at 18, skipping the colon at 17.
            // Input shorter than 12 bytes throws, and bytes past 12 are ignored.
            val mac1 = stringBuilder.substring(0, 17)
            val mac2 = stringBuilder.substring(18, 35)
            return Pair(mac1, mac2)
        }

        /**
         * Formats the claim key as lowercase hex, with a dash before
         * the bytes at index 4, 6, 8 and 10.
         */
        private fun parseClaimKey(bytes: ByteArray?): String? {
            // A null input gives a null key instead of an empty string.
            if (bytes == null) {
                return null
            }
            val hexArray = "0123456789abcdef"
            // Two hex characters per byte plus the four dashes.
            val sb = StringBuilder(bytes.size * 2 + 4)
            for (i in bytes.indices) {
                // Masking with 0xF0 and 0x0F keeps both indexes in 0..15 even when the
                // sign-extended byte is negative.
                val v = bytes[i].toInt()
                // For 16 bytes the groups come out as 8-4-4-4-12 hex characters.
                if (i == 4 || i == 6 || i == 8 || i == 10) {
                    sb.append("-")
                }
                sb.append(hexArray[(v and 0xF0) shr 4])
                sb.append(hexArray[v and 0x0F])
            }
            return sb.toString()
        }
    }
}
