/*
 * Plain value carrying an email string and notification options, compared field by field as a data
 * class.
 */
package com.galdenix.common.data.customer.model

data class ResendEmailRequestDataModel(
    val email: String,
    val notificationOptions: NotificationOptionsDataModel
)
