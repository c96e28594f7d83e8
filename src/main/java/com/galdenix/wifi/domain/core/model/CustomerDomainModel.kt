/*
 * Immutable customer record whose verification and linking flags default to false when omitted.
 */
package com.galdenix.wifi.domain.core.model

data class CustomerDomainModel(
    val id: String,
    val name: String,
    val email: String,
    val accountId: String,
    val partnerId: String,
    val emailVerified: Boolean = false,
    val samsungAccountLinked: Boolean = false
)
