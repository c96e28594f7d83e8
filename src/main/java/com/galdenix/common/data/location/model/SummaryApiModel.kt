/*
 * Decodes a location summary made of an onboarding status and the gateway's connection state, each
 * a string mapped to an enum constant by its SerialName.
 */
package com.galdenix.common.data.location.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SummaryApiModel(
    val onboardingStatus: OnBoardingStatus,
    val gatewayConnectionState: ConnectionState
) {
    @Serializable
    enum class OnBoardingStatus {
        @SerialName("OnboardingComplete")
        ON_BOARDING_COMPLETE,

        @SerialName("NotificationAccepted")
        NOTIFICATION_ACCEPTED,

        @SerialName("PodsAdded")
        PODS_ADDED,

        @SerialName("FirmwareUpgrade")
        FIRMWARE_UPGRADE,

        /**
         * Only the literal string unknown maps here; it does not catch other unlisted strings.
         */
        @SerialName("unknown")
        UNKNOWN
    }

    @Serializable
    enum class ConnectionState {
        @SerialName("connected")
        CONNECTED,

        @SerialName("disconnected")
        DISCONNECTED
    }
}
