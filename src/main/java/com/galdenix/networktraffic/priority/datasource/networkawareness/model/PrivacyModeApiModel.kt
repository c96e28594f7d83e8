package com.galdenix.networktraffic.priority.datasource.networkawareness.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The location's privacy mode: while it is on, the network's traffic is not looked at. */
@Serializable
data class PrivacyModeApiModel(
    @SerialName("enabled")
    val isEnabled: Boolean
)
