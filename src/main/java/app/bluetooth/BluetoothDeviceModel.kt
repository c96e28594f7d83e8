/*
 * Holds one scanned Bluetooth device's identifier, name, advertised bytes, bond state and signal
 * strength, and overrides equality so the byte array is compared by content.
 */
package app.bluetooth

data class BluetoothDeviceModel(
    val identifier: String,
    val name: String,
    val broadcastedData: ByteArray,
    val isBonded: Boolean,
    val receivedSignalStrength: Int
) {
    override fun equals(other: Any?) =
        when {
            this === other -> true
            javaClass != other?.javaClass -> false
            other !is BluetoothDeviceModel -> false
            identifier != other.identifier -> false
            name != other.name -> false
            // The generated data class equality would compare the ByteArray by reference, so
            // contentEquals is used here.
            !broadcastedData.contentEquals(other.broadcastedData) -> false
            isBonded != other.isBonded -> false
            receivedSignalStrength != other.receivedSignalStrength -> false
            else -> true
        }

    /**
     * Name is not mixed into the hash, so models that differ only by name hash alike but stay
     * unequal.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + isBonded.hashCode()
        result = 31 * result + broadcastedData.contentHashCode()
        result = 31 * result + receivedSignalStrength.hashCode()
        return result
    }
}
