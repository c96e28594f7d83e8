/*
 * Holds the same four registration strings as the API model, but without serialization
 * annotations.
 */
package com.galdenix.onboarding.data.customerregistration.model

data class CustomerRegistrationRequestDataModel(
    val name: String,
    val accountId: String,
    val email: String,
    val partnerId: String
)
