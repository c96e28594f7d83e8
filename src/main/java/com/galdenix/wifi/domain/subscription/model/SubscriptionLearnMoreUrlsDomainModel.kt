/*
 * Holds four learn-more URL strings together as one immutable data class value.
 */
package com.galdenix.wifi.domain.subscription.model

data class SubscriptionLearnMoreUrlsDomainModel(
    val renewalAndPaymentsUrl: String,
    val motionDetectionUrl: String,
    val buildInOnlineSecurityUrl: String,
    val personalizedControlsUrl: String
)
