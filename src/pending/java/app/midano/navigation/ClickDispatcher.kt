/*
 * Forwards clicks from several list screens through one listener type. Owner and item are stored
 * untyped, and onClick casts them to the pair that kind stands for before calling into it. If the
 * types passed in do not match the kind, a ClassCastException is thrown only when the view is
 * clicked.
 */
package app.midano.navigation

import android.view.View
import app.connecteddevices.model.ConnectedDeviceUiModel
import app.persondetails.adapter.PersonDetailsViewHolder
import app.persondetails.model.ProfileImageUiModel
import com.galdenix.networktraffic.priority.ui.details.PriorityCategoryViewHolder
import com.galdenix.networktraffic.priority.ui.details.model.PriorityCategoryItemUiModel
import com.galdenix.residential.ui.connecteddevices.ConnectedDevicesViewHolder
import com.galdenix.residential.ui.torrenix.adapter.PeopleGridAdapter
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.viewholder.PrimaryWiFiPasswordViewHolder

// Shared click listener; kind selects which owner/item pair handles the click.
class ClickDispatcher(
    val owner: Any,
    val item: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 to 3, negative values included, is treated as a person-details
        // device click.
        when (kind) {
            0 -> (owner as PriorityCategoryViewHolder).onCategorySelected(
                item as PriorityCategoryItemUiModel
            )

            1 -> (owner as ConnectedDevicesViewHolder).onItemSelected(
                (item as ConnectedDeviceUiModel).id
            )

            2 -> {
                val adapter = owner as PeopleGridAdapter
                val holder = item as PeopleGridAdapter.PersonItemViewHolder
                // Move the selection from the previously selected person to the clicked one.
                if (adapter.selectedPosition != holder.absoluteAdapterPosition) {
                    val previousPosition = adapter.selectedPosition
                    adapter.items[previousPosition].isSelected = !adapter.items[previousPosition].isSelected
                    adapter.selectedPosition = holder.absoluteAdapterPosition
                    adapter.items[adapter.selectedPosition].isSelected =
                        !adapter.items[adapter.selectedPosition].isSelected
                    adapter.notifyItemChanged(previousPosition)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }

            // Here the owner is itself the callback, and it is called with the holder's layout
            // position.
            3 -> (owner as (Int) -> Unit)((item as PrimaryWiFiPasswordViewHolder).getLayoutPosition())
            else -> {
                val viewHolder = owner as PersonDetailsViewHolder
                val device = item as ProfileImageUiModel
                // If the holder has no deviceSelectedListener, the click is dropped silently.
                viewHolder.deviceSelectedListener?.onDeviceSelected(device.id)
            }
        }
    }
}
