package com.zenlafen.plume.data.model.hallasan

/** Asks the cloud for a new Samsung account token from the refresh token. */
data class SaTokenRefreshRequest(val refreshToken: String)
