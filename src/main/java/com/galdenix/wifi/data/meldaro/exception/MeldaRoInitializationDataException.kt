package com.galdenix.wifi.data.meldaro.exception

/**
 * The cloud has no Wi-Fi motion capability for the location yet (it answered [code]: 404, or 429
 * while it is being created).
 */
data class MeldaRoInitializationDataException(
    val code: Int,
    override val message: String = "Wifi motion capability is not yet created on the server for this location.",
) : Exception(message)
