/*
 * Immutable auto-expiry record that defaults to disabled, with an empty id and a null expiresAt.
 */
package com.galdenix.wifi.domain.timeout.model

import kotlinx.datetime.LocalDateTime

data class TimeoutAutoExpireDomainModel(
    val id: String = "",
    val enable: Boolean = false,
    val expiresAt: LocalDateTime? = null,
)
