/*
 * Serializable request body for a co-manager invite: email, name, access type string and
 * notification options.
 */
package com.galdenix.common.data.comanager.model

import com.galdenix.common.data.customer.model.NotificationOptionsApiModel
import kotlinx.serialization.Serializable

@Serializable
data class SendCoManagerInviteRequestApiModel(
    val email: String,
    val name: String,
    val accessType: String,
    val notificationOptions: NotificationOptionsApiModel
)
