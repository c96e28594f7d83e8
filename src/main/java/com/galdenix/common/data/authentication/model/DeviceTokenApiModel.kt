/*
 * Device token payload whose push gateway defaults to "gcm" when not given.
 */
package com.galdenix.common.data.authentication.model

data class DeviceTokenApiModel(
    var id: String? = null,
    var pushGateway: String = "gcm"
)
