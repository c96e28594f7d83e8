/*
 * Serializable payload pairing an email string with nested notification options; both fields are
 * required.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class ResendEmailRequestApiModel(
    val email: String,
    val notificationOptions: NotificationOptionsApiModel
)
