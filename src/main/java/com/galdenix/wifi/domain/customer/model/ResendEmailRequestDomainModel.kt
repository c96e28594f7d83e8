/*
 * Immutable data class wrapping one email string, compared by value.
 */
package com.galdenix.wifi.domain.customer.model

data class ResendEmailRequestDomainModel(val email: String)
