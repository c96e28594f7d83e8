package com.zenlafen.plume.data.model.hallasan

/** Exchanges a Samsung account token for a session of the cloud. */
data class ExchangeTokenRequest(val accessToken: String)
