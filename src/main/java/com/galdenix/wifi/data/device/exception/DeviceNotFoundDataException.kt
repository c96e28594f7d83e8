/*
 * Exception signalling that a device was not found; a fresh Throwable is its cause when none is
 * given.
 */
package com.galdenix.wifi.data.device.exception

internal data class DeviceNotFoundDataException(val throwable: Throwable = Throwable()) :
    Exception(throwable)
