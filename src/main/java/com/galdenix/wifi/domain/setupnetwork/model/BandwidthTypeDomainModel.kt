package com.galdenix.wifi.domain.setupnetwork.model

/**
 * Sealed class representing the different types of bandwidth limits
 */
sealed class BandwidthTypeDomainModel {
    /**
     * Tells how a BandwidthLimitDomainModel's upload and download values are read.
     */
    object Absolute : BandwidthTypeDomainModel()
    object Percentage : BandwidthTypeDomainModel()
}
