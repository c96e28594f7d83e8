/*
 * Models the claiming states of a detected node as a sealed hierarchy, so a when over it can be
 * exhaustive.
 */
package com.galdenix.onboarding.data.model

import com.galdenix.wifi.data.node.model.NodeClaimingDataException

sealed class DetectedNodeStateDataModel {
    object Detected : DetectedNodeStateDataModel()
    object Processing : DetectedNodeStateDataModel()
    object Claimed : DetectedNodeStateDataModel()
    data class ProcessingFailed(val nodeClaimingException: NodeClaimingDataException) : DetectedNodeStateDataModel()
}
