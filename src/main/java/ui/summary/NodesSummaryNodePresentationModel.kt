/*
 * Display data for one summary node; NodeType tells gateway nodes apart from secondary ones.
 */
package ui.summary

data class NodesSummaryNodePresentationModel(
    val id: String,
    val name: String,
    val type: NodeType,
    val connectedDevices: Int,
    val strengthType: StrengthType,
    val isResidentialGateway: Boolean
) {
    sealed class NodeType {
        object GatewayType : NodeType()
        object NodeTypeSecondary : NodeType()
    }
}
