package com.galdenix.wifi.domain.timeout.model

import et0.k_2

/**
 * Defaults allow a no-argument instance, and expiresAt stays null unless a value is passed.
 */
data class TimeoutAutoExpireDomainModel(
    val id: String = "",
    val enable: Boolean = false,
    val expiresAt: k_2? = null,
)
