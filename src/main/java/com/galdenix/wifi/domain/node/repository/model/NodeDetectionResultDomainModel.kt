/*
 * Models node detection as a closed result: a list of detected nodes, or a failure.
 */
package com.galdenix.wifi.domain.node.repository.model

import com.galdenix.wifi.domain.advancedsettings.model.BluetoothServiceStateDomainModel

sealed class NodeDetectionResultDomainModel {

    data class Success(
        val beaconingNodes: List<DetectedNodeDomainModel>
    ) : NodeDetectionResultDomainModel()

    /**
     * A failure carries the Bluetooth service state as its reason.
     */
    data class DetectionFailed(
        val reason: BluetoothServiceStateDomainModel
    ) : NodeDetectionResultDomainModel()

}
