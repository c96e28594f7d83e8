/*
 * Domain error whose message is taken from its disabled system feature type.
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

data class SystemFeatureDomainException(
    val exceptionType: SystemFeatureDomainExceptionType
) : DomainException(exceptionType.errorMessage)
