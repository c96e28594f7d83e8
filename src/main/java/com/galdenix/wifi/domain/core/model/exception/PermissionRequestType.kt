/*
 * Permissions a request can concern; location is the only one.
 */
package com.galdenix.wifi.domain.core.model.exception

enum class PermissionRequestType {
        LOCATION
}
