/*
 * Runtime exception whose cause, unless given, is a new Throwable built from the same message.
 */
package com.galdenix.wifi.domain.core.model.exception

open class BleException(
    message: String? = "",
    cause: Throwable? = Throwable(message)
) : RuntimeException(message, cause)
