/*
 * Exception for connection failures, carrying only an optional message.
 */
package com.galdenix.wifi.domain.core.model.exception

class ConnectionException(message: String?) : Exception(message)
