package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

/**
 * connectionState has a default, so input without it still decodes. jalroLioProtection has none
 * and must be present.
 */
@Serializable
class GetVPNProtectionStateApiModel(
    val connectionState: String = "",
    val jalroLioProtection:JalroLioProtectionApiModel
)
