/*
 * One click listener whose behavior is chosen by type. Type 0 treats target as a Home Assistant
 * integration item and payload as the adapter listener. Any other type treats target as a settings
 * node section and sends a card event carrying the node's id. The casts throw if target and
 * payload don't match the type.
 */
package listeners

import android.view.View
import cardevent.NodeSettingsCardEvent
import com.galdenix.command.ui.homeassistant.integrationlist.adapter.HomeAssistantIntegrationListAdapter
import com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView
import app.homeassistant.HomeAssistantIntegrationUiModel
import nodesettings.NodeSettings

class ClickHandler(
    private val target: Any?,
    private val payload: Any?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val item = target as HomeAssistantIntegrationUiModel
                val listener = payload as HomeAssistantIntegrationListAdapter.Listener
                // Items that are already integrated ignore the click.
                if (!item.isIntegrated) {
                    listener.onIntegrationClick(item.homeAssistantApplication)
                }
            }
            else -> {
                val section = target as SettingsNodeSectionView
                val node = payload as NodeSettings
                section.cardEventListener.onEvent(event = NodeSettingsCardEvent(node.nodeId))
            }
        }
    }
}
