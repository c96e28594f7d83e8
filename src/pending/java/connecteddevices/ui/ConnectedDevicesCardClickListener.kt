/*
 * On each tap, this click listener turns its stored node data into an event and hands the event to
 * the card.
 */
package connecteddevices.ui

import android.view.View
import com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard
import com.galdenix.wifi.ui.node.widget.model.NetworkAccessIdUiModel

class ConnectedDevicesCardClickListener(
    private val card: ConnectedDevicesCard,
    private val nodeId: String,
    private val nodeName: String,
    private val networkAccessId: NetworkAccessIdUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The access id is converted with the card's mapper at click time rather than at
        // construction, because the event carries the presentation model instead of the UI model.
        card.emitEvent(
            ConnectedDevicesCardEvent(
                nodeId = nodeId,
                nodeName = nodeName,
                networkAccessId = card.networkAccessIdUiToPresentationMapper.toPresentation(networkAccessId)
            )
        )
    }
}
