/*
 * Holds a co-manager id with data-layer notification options, unlike the API model's wrapped body.
 */
package com.galdenix.common.data.comanager.model

import com.galdenix.common.data.customer.model.NotificationOptionsDataModel

data class ResendCoManagerInviteRequestDataModel(
    val coManagerId: String,
    val notificationOptions: NotificationOptionsDataModel
)
