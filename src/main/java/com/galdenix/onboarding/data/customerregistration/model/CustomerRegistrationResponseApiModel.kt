/*
 * Holds the customer registration reply, decoded by kotlinx.serialization into five string fields.
 */
package com.galdenix.onboarding.data.customerregistration.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerRegistrationResponseApiModel(
    val id: String,
    val email: String,
    val accountId: String,
    val locationId: String,
    val name: String
)
