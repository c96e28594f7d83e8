/*
 * Combines an overall upgrade flag and summary state with each node's firmware state.
 */
package com.galdenix.wifi.domain.onboarding.model

data class FirmwareInfoDomainModel(
    val upgradeRecommended: Boolean,
    val summaryState: NodeFirmwareInfoStateDomainModel,
    val nodes: List<NodeFirmwareInfoDomainModel>
)
