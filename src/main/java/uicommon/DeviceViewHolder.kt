/*
 * Looks up the icon and name views once per holder, so bind only updates them each time the row is
 * reused. bind shows the localized all-devices label when the item's id is ALL_DEVICES_ID and the
 * item's own name otherwise. It then asks the provider for a small, category-level icon built from
 * the item's category, brand and model.
 */
package uicommon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.device.DeviceIconResourceSize
import com.galdenix.common.ui.device.DeviceTypeSpecificity
import deviceicons.DeviceIconResourceIdProvider
import resources.R
import uimodels.DeviceItem

/** A row of a device list: the device's icon (by its category) and its name (the row for all devices says so). */
class DeviceViewHolder(
    itemView: View,
    private val deviceIconResourceIdProvider: DeviceIconResourceIdProvider
) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.shared_device_icon)
    private val name: TextView = itemView.findViewById(R.id.shared_device_name)

    fun bind(item: DeviceItem) {
        // The all-devices row takes its text from resources rather than from the item's name.
        name.text = if (item.id == ALL_DEVICES_ID) itemView.context.getString(R.string.share_devices_all_devices) else item.name
        icon.setImageResource(
            deviceIconResourceIdProvider.getIconResourceId(
                DeviceTypeSpecificity.CATEGORY, DeviceIconResourceSize.SMALL, item.category, item.brand, item.model, itemView.context
            )
        )
    }
}
