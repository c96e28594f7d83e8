package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import model.DeviceInfo

/** Part F (WPA3 device picker): the devices to pick: owner, device and a tick the user toggles. */
class AssignDeviceListAdapter : RecyclerView.Adapter<AssignDeviceListAdapter.ViewHolder>() {

    private val items = mutableListOf<DeviceInfo>()

    fun setItems(devices: List<DeviceInfo>) {
        items.clear()
        items.addAll(devices)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wpa3_select_device, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.owner.text = item.ownerName
        holder.device.text = item.deviceName
        holder.selected.setOnCheckedChangeListener(null)
        holder.selected.isChecked = item.isSelected
        holder.selected.setOnCheckedChangeListener { _, checked ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) items[at] = items[at].copy(isSelected = checked)
        }
        holder.itemView.setOnClickListener { holder.selected.toggle() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val owner: TextView = view.findViewById(R.id.wpa3_select_device_owner)
        val device: TextView = view.findViewById(R.id.wpa3_select_device_name)
        val selected: CheckBox = view.findViewById(R.id.wpa3_select_device_check)
    }
}
