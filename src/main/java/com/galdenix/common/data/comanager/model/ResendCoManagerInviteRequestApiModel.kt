/*
 * Pairs a co-manager id with the request body; only the body is marked serializable.
 */
package com.galdenix.common.data.comanager.model

data class ResendCoManagerInviteRequestApiModel(
    val coManagerId: String,
    val body: ResendCoManagerInviteRequestBody
)
