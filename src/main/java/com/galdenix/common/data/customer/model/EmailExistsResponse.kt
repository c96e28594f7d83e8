/*
 * Serializable reply holding a single flag: whether the email is verified.
 */
package com.galdenix.common.data.customer.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailExistsResponse(
    val emailVerified: Boolean
)
