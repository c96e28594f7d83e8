/*
 * Domain error for polling whose message defaults to "Polling error".
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

data class PollingDomainException(
    private val errorMessage: String = "Polling error"
) : DomainException(errorMessage)
