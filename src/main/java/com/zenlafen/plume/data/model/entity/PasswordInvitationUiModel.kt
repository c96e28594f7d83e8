/*
 * Immutable value holder with structural equality; id and createdAt may be null.
 */
package com.zenlafen.plume.data.model.entity

import java.util.Date

data class PasswordInvitationUiModel(
    val id: String?,
    val keyId: Int,
    val url: String,
    val createdAt: Date?
)
