/*
 * Shows quarantined devices in a RecyclerView. setItems replaces the whole list, and each row's
 * action button reports that row's MAC address and host name to the listener set through
 * setOnItemActionListener.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import mapper.QuarantinedDeviceUiModel

/** The quarantined devices: each row names one, the site that put it there, and offers to act on it. */
class QuarantinedDevicesAdapter : RecyclerView.Adapter<QuarantinedDevicesAdapter.ViewHolder>() {

    private var items: List<QuarantinedDeviceUiModel> = emptyList()
    /**
     * Defaults to doing nothing, so taps made before a listener is set are ignored.
     */
    private var onItemAction: (macAddress: String, hostName: String) -> Unit = { _, _ -> }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<QuarantinedDeviceUiModel>) {
        this.items = items
        // Redraws every row, because the adapter does no item diffing.
        notifyDataSetChanged()
    }

    fun setOnItemActionListener(listener: (macAddress: String, hostName: String) -> Unit) {
        onItemAction = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_quarantined_device, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = items[position]
        val context = holder.itemView.context
        holder.name.text = device.name
        // An empty host name hides the site line, though its text is still filled in.
        holder.site.isVisible = device.hostName.isNotEmpty()
        holder.site.text = context.getString(R.string.quarantined_devices_item_site, device.hostName)
        // A null last-connected value hides this line; the formatted text is set either way.
        holder.lastConnected.isVisible = device.lastConnected != null
        holder.lastConnected.text = context.getString(R.string.quarantined_devices_item_last_connected, device.lastConnected)
        // The lambda captures this row's device, so a recycled holder reports whichever device it
        // was last bound to.
        holder.action.setOnClickListener { onItemAction(device.macAddress, device.hostName) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.quarantined_device_name)
        val site: TextView = view.findViewById(R.id.quarantined_device_site)
        val lastConnected: TextView = view.findViewById(R.id.quarantined_device_last_connected)
        val action: View = view.findViewById(R.id.quarantined_device_action)
    }
}
