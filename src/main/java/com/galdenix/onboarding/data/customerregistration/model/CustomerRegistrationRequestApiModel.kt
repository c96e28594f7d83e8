/*
 * Customer registration request with four string fields, marked @Serializable so
 * kotlinx.serialization can encode it.
 */
package com.galdenix.onboarding.data.customerregistration.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerRegistrationRequestApiModel(
    val name: String,
    val accountId: String,
    val email: String,
    val partnerId: String
)
