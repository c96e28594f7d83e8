/*
 * Customer record used for serialization; apart from id, every field is nullable.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

/**
 * Only the three fields with defaults may be left out of the input.
 */
@Serializable
data class CustomerApiModel(
    val id: String,
    val name: String?,
    val email: String?,
    val accountId: String?,
    var partnerId: String? = null,
    val emailVerified: Boolean? = null,
    val samsungAccountLinked: Boolean? = null,
)
