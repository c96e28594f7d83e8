/*
 * Mutable invitation record whose defaults allow construction with no arguments.
 */
package com.galdenix.residential.data.wifinetwork.model

import java.util.Date

data class PasswordInvitationApiModel(
    var id: String? = null,
    var keyId: Int = 0,
    var url: String = "",
    var createdAt: Date? = null
)
