/*
 * Holds view state with defaults: empty ssid, 2 remaining minutes, no selected node types.
 */
package app.gateway.state

import nodetype.NodeType
import viewstate.ViewState

data class GatewayOnlineViewState(
    val ssid: String = "",
    val remainingMinutes: Int = 2,
    val selectedNodeType: Collection<NodeType> = emptyList()
) : ViewState
