package com.galdenix.wifi.data.exception

/** The cloud refused the call's token (HTTP 401). */
class UnauthorizedAccessDataException(message: String) : Exception(message)
