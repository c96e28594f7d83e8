/*
 * Exception carrying a mutable message and an integer code for customer registration data.
 */
package com.galdenix.onboarding.data.customerregistration.model

data class CustomerRegistrationDataException(override var message: String, val code: Int): Exception(message)
