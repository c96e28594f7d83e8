/*
 * Shows device items in a RecyclerView whose holders come from an injected factory and bind
 * themselves to each item.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uicommon.DeviceViewHolder
import uimodels.DeviceItem

/** A list of devices whose rows [viewHolderFactory] makes; [submitItems] replaces them. */
class DeviceAdapter(
    private val viewHolderFactory: (ViewGroup, Int) -> DeviceViewHolder
) : RecyclerView.Adapter<DeviceViewHolder>() {

    private val items = mutableListOf<DeviceItem>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until the next call.
     */
    fun submitItems(deviceItems: List<DeviceItem>) {
        items.clear()
        items.addAll(deviceItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolderFactory(parent, viewType)

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) = holder.bind(items[position])
}
