/*
 * Domain error with a required integer code; its message has a fixed default and is also passed to
 * DomainException.
 */
package com.galdenix.wifi.domain.meldaro.exception

import com.galdenix.common.domain.base.model.exception.DomainException

data class MeldaRoInitializationDomainException(
    override var message: String = "Wifi motion capability is not yet created on the server for this location.",
    val code: Int
) : DomainException(message = message)
