/*
 * Serializable holder of one firmware state, which is a var and can be reassigned after
 * construction.
 */
package com.galdenix.common.data.firmware.model

import kotlinx.serialization.Serializable

@Serializable
class NodeFirmwareInfoDataModel(
    var state: NodeFirmwareInfoStateDataModel,
)
