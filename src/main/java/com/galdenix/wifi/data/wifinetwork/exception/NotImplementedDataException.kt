/*
 * Error signalling that the server holds no data for a location, with a default message.
 */
package com.galdenix.wifi.data.wifinetwork.exception

internal data class NotImplementedDataException(
    override val message: String = "Not yet created on the server for this location."
) : Exception(message)
