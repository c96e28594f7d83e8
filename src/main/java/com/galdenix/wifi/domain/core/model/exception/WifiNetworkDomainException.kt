/*
 * Wraps an underlying throwable as a Wi-Fi network domain error.
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

data class WifiNetworkDomainException(
    override val throwable: Throwable
) : DomainException(throwable)
