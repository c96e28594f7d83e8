/*
 * Domain error that takes a required message and passes it straight to DomainException.
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

data class DuplicateWifiNetworkDomainException(
    override val message: String
) : DomainException(message)
