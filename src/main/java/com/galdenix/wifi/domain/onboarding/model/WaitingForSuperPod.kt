/*
 * Two waiting cases under the onboarding destination hierarchy; only NodesNotConnected carries
 * data.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class WaitingForSuperPod: OnboardingDestinationDomainModel() {

    data class NodesNotConnected(
        val numberOfDisconnectedNodes: Int
    ) : WaitingForSuperPod()

    object FirmwareNotReady : WaitingForSuperPod()

}
