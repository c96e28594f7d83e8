/*
 * Bundles an upgrade flag, an update timestamp, nullable initial and target firmware strings, a
 * summary state and per-node entries.
 */
package com.galdenix.common.data.firmware.model

data class FirmwareInfoDataModel(
    val upgradeRecommended: Boolean,
    val updatedAt: Long,
    val initFirmware: String?,
    val targetFirmware: String?,
    val summaryState: NodeFirmwareInfoStateDataModel,
    val nodes: List<NodeFirmwareInfoDataModel>
)
