package com.zenlafen.plume.data.model.hallasan

/** The cloud session that a Samsung account token was exchanged for. */
data class ExchangedToken(
    val token: String? = null,
    val userId: String? = null
)
