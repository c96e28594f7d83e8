/*
 * Data-layer co-manager invite request; unlike the API model, it holds no access type.
 */
package com.galdenix.common.data.comanager.model

import com.galdenix.common.data.customer.model.NotificationOptionsDataModel

data class SendCoManagerInviteRequestDataModel(
    val email: String,
    val name: String,
    val notificationOptions: NotificationOptionsDataModel
)
