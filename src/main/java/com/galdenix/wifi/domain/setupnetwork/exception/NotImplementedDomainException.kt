package com.galdenix.wifi.domain.setupnetwork.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/** The network feature asked for is not yet created on the server for this location. */
class NotImplementedDomainException(
    override var message: String = "Not yet created on the server for this location."
) : DomainException(message = message)
