/*
 * Serializable customer record keyed by id; partnerId is the only field that can be reassigned
 * after construction.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerDatabaseModel(
    val id: String,
    val name: String,
    val email: String,
    val accountId: String,
    var partnerId: String,
    val emailVerified: Boolean,
    val samsungAccountLinked: Boolean
)
