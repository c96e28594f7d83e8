/*
 * Fakes a hub device and its connection with reflection proxies: establishConnection hands out the
 * connection, and each readCharacteristic answers from the reads map by UUID. fromBluetoothDevice
 * reads the hub through these fakes, and its first emitted request is compared whole with the
 * expected one.
 */
package com.galdenix.common.data.model

import com.galdenix.wifi.domain.nodeclaim.model.NodeClaimRequestDomainModel
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * Claiming a SmartThings hub: the claim request is read from the hub's characteristics over
 * BLE (a hub made here answers the five reads).
 */
@RunWith(RobolectricTestRunner::class)
class SmartThingsHubBleScanDataModelTest {

    /**
     * Each MAC read is twelve bytes: the first six give one address and the last six the other, so
     * 0A 0B 0C 0D 0E 01 becomes 0A:0B:0C:0D:0E:01. The reset hash bytes run 0, 17, 34 up to 255,
     * which is 00, 11, 22 up to ff in hex, and they appear as the claim key in UUID form.
     */
    private val reads = mapOf(
        SmartThingsHubBleScanDataModel.SERIAL_NUMBER_CHAR_UUID to "SN0123456789".toByteArray(),
        SmartThingsHubBleScanDataModel.WIRELESS_MAC_CHAR_UUID to
            byteArrayOf(0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x01, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x02),
        SmartThingsHubBleScanDataModel.WIRED_MAC_CHAR_UUID to
            byteArrayOf(0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x01, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x02),
        SmartThingsHubBleScanDataModel.RESET_HASH_CHAR_UUID to ByteArray(16) { (it * 17).toByte() },
        SmartThingsHubBleScanDataModel.MODEL_CHAR_UUID to "STH-ETH-300".toByteArray(),
    )

    /**
     * The proxy answers hashCode, equals and toString itself and passes every other call to
     * answer, with an empty array when the call has no arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    @Test
    fun theClaimRequestHoldsTheHubsSerialMacsClaimKeyAndModel() {
        // Any other call, or a UUID missing from the map, throws and fails the test.
        val connection = fake<RxBleConnection> { name, args ->
            check(name == "readCharacteristic" && args[0] is UUID) { "unexpected $name" }
            Single.just(reads.getValue(args[0] as UUID))
        }
        val hub = fake<RxBleDevice> { name, _ ->
            check(name == "establishConnection") { "unexpected $name" }
            Observable.just(connection)
        }

        val request = SmartThingsHubBleScanDataModel.fromBluetoothDevice(hub).blockingFirst()

        assertEquals(
            NodeClaimRequestDomainModel(
                serialNumber = "SN0123456789",
                radioMac24 = "0A:0B:0C:0D:0E:01",
                radioMac50 = "0A:0B:0C:0D:0E:02",
                ethernetMac = "1A:1B:1C:1D:1E:01",
                ethernet1Mac = "1A:1B:1C:1D:1E:02",
                claimKey = "00112233-4455-6677-8899-aabbccddeeff",
                model = "STH-ETH-300",
                hybridCheck = true
            ),
            request
        )
    }
}
