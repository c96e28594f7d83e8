package com.zenlafen.plume.data.model.hallasan

/** Asks the cloud for a Samsung account token for a Samsung account's authorization code. */
data class SaTokenRequest(val code: String)
