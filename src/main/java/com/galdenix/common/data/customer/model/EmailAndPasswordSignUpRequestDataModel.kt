/*
 * Carries email-and-password sign-up input, with nested person, location and notification option
 * models.
 */
package com.galdenix.common.data.customer.model

data class EmailAndPasswordSignUpRequestDataModel(
    val name: String,
    val email: String,
    val password: String,
    val person: PersonDataModel,
    val location: LocationDataModel,
    val notificationOptions: NotificationOptionsDataModel
)
