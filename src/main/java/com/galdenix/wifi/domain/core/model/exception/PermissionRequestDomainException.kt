/*
 * Domain error that records which permission was requested and how the request failed. Its message
 * comes from the failure type.
 */
package com.galdenix.wifi.domain.core.model.exception

import domain.DomainException

data class PermissionRequestDomainException(
    val requestType: PermissionRequestType,
    val exceptionType: PermissionRequestDomainExceptionType
) : DomainException(exceptionType.errorMessage)
