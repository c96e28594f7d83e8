package com.galdenix.wifi.data.meldaro.exception

/**
 * The cloud answered 404 or 429 to a motion (MeldaRo) call: the capability is not yet created on
 * the server for this location. Carries the HTTP code, which the domain error mapper keeps.
 */
data class MeldaRoInitializationDataException(
    val code: Int
) : Exception("Wifi motion capability is not yet created on the server for this location.")
