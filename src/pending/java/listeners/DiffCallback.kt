/*
 * Lets RecyclerView's DiffUtil compare Home Assistant integration items. Two items count as the
 * same entry when their application matches, and as unchanged only when they are equal as a whole.
 */
package listeners

import androidx.recyclerview.widget.DiffUtil
import app.homeassistant.HomeAssistantIntegrationUiModel

class DiffCallback : DiffUtil.ItemCallback<HomeAssistantIntegrationUiModel>() {

    override fun areItemsTheSame(
        oldItem: HomeAssistantIntegrationUiModel,
        newItem: HomeAssistantIntegrationUiModel
    ): Boolean {
        return oldItem.homeAssistantApplication == newItem.homeAssistantApplication
    }

    override fun areContentsTheSame(
        oldItem: HomeAssistantIntegrationUiModel,
        newItem: HomeAssistantIntegrationUiModel
    ): Boolean {
        return oldItem == newItem
    }
}
