/*
 * Converts API node capabilities into the data model, turning each nullable support flag into a
 * plain boolean in which null means unsupported.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.node.model.NodeCapabilitiesApiModel
import com.galdenix.wifi.data.node.model.NodeCapabilitiesDataModel
import nullsafety.orFalse

class NodeCapabilitiesApiToDataMapper :
    ApiToDataMapper<NodeCapabilitiesApiModel, NodeCapabilitiesDataModel>() {
    override fun mapInternal(input: NodeCapabilitiesApiModel): NodeCapabilitiesDataModel {
        // When NodeApiToDataMapper finds no capabilities it passes a both-false model, so that
        // case also ends with both flags false.
        return NodeCapabilitiesDataModel(
            isEthernetBackhaulSupported = input.ethernetBackhaulSupported.orFalse(),
            isWifiBackhaulSupported = input.wifiBackhaulSupported.orFalse(),
        )
    }
}
