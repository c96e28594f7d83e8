/*
 * Serializable sign-up request carrying name, email and password along with nested person,
 * location and notification settings.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailAndPasswordSignUpRequestApiModel(
    val name: String,
    val email: String,
    val password: String,
    val person: PersonApiModel,
    val location: LocationApiModel,
    val notificationOptions: NotificationOptionsApiModel
)
