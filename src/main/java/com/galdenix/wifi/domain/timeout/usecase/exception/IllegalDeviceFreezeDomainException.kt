/*
 * Domain error that wraps a required Throwable and passes it to DomainException.
 */
package com.galdenix.wifi.domain.timeout.usecase.exception

import com.galdenix.common.domain.base.model.exception.DomainException

class IllegalDeviceFreezeDomainException(
    override val throwable: Throwable
) : DomainException(throwable)
