/*
 * Builds a DevicePodAssociationDataModel for the node a device hangs off. The parent name and
 * wired-gateway flag come from the force graph vertex matching the parent node id, else from the
 * leaf-to-root data. A null connection medium gives Basic; otherwise Wireless, whose connection
 * medium comes from the injected ConnectionMediumDataMapper.
 */
package app.devicemapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.device.model.DevicePodAssociationDataModel

class PodAssociationMapper(
    private val connectionMediumApiToDataMapper: ConnectionMediumDataMapper
) : ApiToDataMapper<PodAssociationMapperInput, DevicePodAssociationDataModel>() {

    override fun map(input: PodAssociationMapperInput): DevicePodAssociationDataModel {
        // Values from the matching force graph vertex win over the leaf-to-root ones
        val vertex = input.forceGraphVertices?.find {
            // Ids match ignoring case, so parent id "AB12" finds vertex "ab12", and find takes the
            // first such vertex; with null vertices or no match, vertex is null.
            it.vertexId.equals(input.leafToRoot.parentNodeId, ignoreCase = true)
        }
        val parentName = vertex?.nodeName ?: input.leafToRoot.connectedNodeName
        // With no matching vertex, or one without a wired-gateway value, the isResidentialGateway
        // input decides.
        val isNodeWiredGateway = vertex?.nodePlume?.isWiredGateway ?: input.isResidentialGateway
        return if (input.leafToRoot.connectionMediumApiModel == null) {
            DevicePodAssociationDataModel.Basic(
                parentNodeId = input.leafToRoot.parentNodeId,
                parentNodeName = parentName,
                isNodeWiredGateway = isNodeWiredGateway,
            )
        } else {
            // Missing band and channel are stored as "" and -1, but the connection medium mapper
            // receives the raw nullable values.
            DevicePodAssociationDataModel.Wireless(
                parentNodeId = input.leafToRoot.parentNodeId,
                parentNodeName = parentName,
                backhaulTypeValue = input.leafToRoot.connectionMediumApiModel,
                band = input.leafToRoot.band
                    ?: "",
                channel = input.leafToRoot.channel
                    ?: -1,
                connectionMedium = connectionMediumApiToDataMapper.toDataModel(
                    ConnectionMediumDataMapper.ConnectionMediumMapperInput(
                        backhaulGatewayEthInterface = input.leafToRoot.ethGatewayInterface,
                        band = input.leafToRoot.band,
                        channel = input.leafToRoot.channel
                    )
                ),
            )
        }
    }

}
