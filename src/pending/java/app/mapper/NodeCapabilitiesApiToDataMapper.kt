package app.mapper

import android.support.v4.media.b_2
import com.galdenix.wifi.data.node.model.NodeCapabilitiesApiModel
import com.galdenix.wifi.data.node.model.NodeCapabilitiesDataModel
import nullsafety.orFalse

class NodeCapabilitiesApiToDataMapper :
    b_2<NodeCapabilitiesApiModel, NodeCapabilitiesDataModel>() {
    override fun q(input: NodeCapabilitiesApiModel): NodeCapabilitiesDataModel {
        // A capability the API omits is reported as unsupported, since null flags become false.
        return NodeCapabilitiesDataModel(
            isEthernetBackhaulSupported = input.ethernetBackhaulSupported.orFalse(),
            isWifiBackhaulSupported = input.wifiBackhaulSupported.orFalse(),
        )
    }
}
