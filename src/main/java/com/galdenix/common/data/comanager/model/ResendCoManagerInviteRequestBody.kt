/*
 * Serializable body for resending a co-manager invite, carrying just the notification options.
 */
package com.galdenix.common.data.comanager.model

import com.galdenix.common.data.customer.model.NotificationOptionsApiModel
import kotlinx.serialization.Serializable

@Serializable
data class ResendCoManagerInviteRequestBody(
    val notificationOptions: NotificationOptionsApiModel
)
