/*
 * Event a connected-devices card emits, carrying a node's id, name and network access id.
 */
package connecteddevices.ui

import event.UiEvent
import networkaccess.NetworkAccessIdPresentationModel

data class ConnectedDevicesCardEvent(
    val nodeId: String,
    val nodeName: String,
    val networkAccessId: NetworkAccessIdPresentationModel
) : UiEvent
