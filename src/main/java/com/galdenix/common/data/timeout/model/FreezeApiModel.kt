/*
 * Holds decoded freeze state; every field has a default, so absent keys decode as false or null.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key frozen maps to isFrozen.
 */
@Serializable
data class FreezeApiModel(
    @SerialName("frozen")
    var isFrozen: Boolean = false,
    var suspended: TimeTemplateApiModel? = null,
    var autoExpire: TimeoutAutoExpireApiModel? = null,
    var timeTemplates: Collection<TimeTemplateApiModel>? = null,
)
