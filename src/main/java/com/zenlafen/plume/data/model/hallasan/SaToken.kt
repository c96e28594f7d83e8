package com.zenlafen.plume.data.model.hallasan

/** A Samsung account token as the cloud answers it. */
data class SaToken(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long? = null
)
