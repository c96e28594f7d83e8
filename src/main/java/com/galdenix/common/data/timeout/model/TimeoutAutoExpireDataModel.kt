/*
 * Pairs an id with an auto-expire flag and an optional expiry time.
 */
package com.galdenix.common.data.timeout.model

import kotlinx.datetime.LocalDateTime

data class TimeoutAutoExpireDataModel(
    val id: String,
    val enable: Boolean,
    val expiresAt: LocalDateTime?
)
