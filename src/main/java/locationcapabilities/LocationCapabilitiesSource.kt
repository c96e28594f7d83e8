package locationcapabilities

/** The current location's capabilities (which features the cloud offers there). */
interface LocationCapabilitiesSource {

    /** Reads the capabilities of the current location again. */
    suspend fun refreshState()
}
