/*
 * Carries the same five registration values as plain data, without serialization support.
 */
package com.galdenix.onboarding.data.customerregistration.model

data class CustomerRegistrationResultDataModel(
    val id: String,
    val email: String,
    val accountId: String,
    val locationId: String,
    val name: String
)
