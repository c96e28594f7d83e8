/*
 * Bluetooth failure whose message embeds its error code and the device name, if given.
 */
package com.galdenix.common.data.contract.exception

class BluetoothDataException(
    val errorCode: Int,
    val deviceName: String
) : Exception("Device: $deviceName failed with error code: $errorCode") {

    constructor(errorCode: Int) : this(errorCode, "")
}
