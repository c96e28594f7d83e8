/*
 * Kinds of permission failure, each with the message that PermissionRequestDomainException uses.
 */
package com.galdenix.wifi.domain.core.model.exception

enum class PermissionRequestDomainExceptionType(val errorMessage: String) {
    PERMISSION_MISSING("Permission denied"),
    REPEATEDLY_DENIED("Permission denied repeatedly")
}
