package com.galdenix.wifi.data.lte.remote.model

/**
 * The cloud's LTE state of a location; only whether the LTE service is configured on is read
 * here.
 */
data class LteStateResponseApiModel(
    val config: ConfigState,
) {
    enum class ConfigState { ENABLED, DISABLED }
}
