/*
 * Bundles the inputs PodAssociationMapper needs; toString prints them under the label
 * LeafToRootApiToDevicePodAssociationDataMapperInput rather than the class name.
 */
package app.devicemapping

import com.galdenix.wifi.data.device.model.NodeAssociation
import com.galdenix.wifi.data.topology.model.ForceGraphApiModel

/**
 * isResidentialGateway defaults to false.
 */
data class PodAssociationMapperInput(
    val leafToRoot: NodeAssociation,
    val forceGraphVertices: Collection<ForceGraphApiModel.ForceGraphVertex>?,
    val isResidentialGateway: Boolean = false
) {
    override fun toString(): String =
        "LeafToRootApiToDevicePodAssociationDataMapperInput(leafToRoot=$leafToRoot, " +
            "forceGraphVertices=$forceGraphVertices, isResidentialGateway=$isResidentialGateway)"
}
