package com.zenlafen.plume.domain.entity.person

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.security.SecurityPolicy

/**
 * A person of the location as the screens list it; [homeAwayNotification] is null while unset.
 * The person's [devices], the [primaryDevice]'s MAC, the [securityPolicy] and
 * the account [permission], where the screen loaded them.
 */
data class PersonUiModel(
    val id: String = "",
    val name: String = "",
    val imageId: String? = null,
    val homeAwayNotification: Boolean? = null,
    val devices: List<DeviceUiModel>? = null,
    var primaryDevice: String? = null,
    val securityPolicy: SecurityPolicy? = null,
    val permission: String? = null,
) : java.io.Serializable
