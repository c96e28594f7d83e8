package com.galdenix.wifi.domain.setupnetwork.model

/**
 * Model class representing a bandwidth limit
 * @property isEnabled true if the bandwidth limit is enabled, false otherwise
 * @property type the type of bandwidth limit
 * @property upload the upload bandwidth limit
 * @property download the download bandwidth limit
 */
data class BandwidthLimitDomainModel(
    val isEnabled: Boolean,
    val type: BandwidthTypeDomainModel,
    val upload: Double,
    val download: Double
)
