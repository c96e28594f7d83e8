/*
 * Shows the list given to setItems with item_select_device rows, and each row's tap hands its
 * bound device to the listener.
 */
package yh0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R

/**
 * The network's devices to pick one from, a row each (its name, else its host
 * name, else its MAC; its IP); a tap hands the device to [listener].
 */
class DeviceAdapter(private val listener: OnDeviceClickListener) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    fun interface OnDeviceClickListener {
        fun onDeviceClicked(device: DeviceUiModel)
    }

    private var items: List<DeviceUiModel> = emptyList()

    fun setItems(devices: List<DeviceUiModel>?) {
        // Null reads as an empty list. No notify call is made here, so rows change only when a
        // redraw is triggered elsewhere.
        items = devices.orEmpty()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_device, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = items[position]
        // An empty name falls back to the host name, then to the MAC. For example, name "" and
        // host name "printer" show "printer", and both empty show the MAC.
        holder.name.text = device.name.takeIf { it.isNotEmpty() } ?: device.hostName?.takeIf { it.isNotEmpty() } ?: device.mac
        holder.ip.text = device.ip
        holder.itemView.setOnClickListener { listener.onDeviceClicked(device) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.TextView_deviceName)
        val ip: TextView = itemView.findViewById(R.id.TextView_deviceIp)
    }
}
