/*
 * Display data for one gateway in the nodes summary, including people-names and LTE state.
 */
package ui.summary

data class NodesSummaryGatewayPresentationModel(
    val id: String,
    val name: String,
    val connectedDevicesCount: Int,
    val primaryDevicesPeopleNames: PeopleNamesState,
    val lteGatewayState: LteGatewayState,
    val isResidentialGateway: Boolean,
)
