package roomassignment

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import domain.DeviceDomainModel2
import uiextensions.inflate

/**
 * The devices that can go in room [roomId], one checkable row each; the devices of [deviceIds]
 * start checked, and a tap on a row checks or unchecks it.
 */
class DeviceAdapter(
    val roomId: String?,
    deviceIds: Array<String>
) : ListAdapter<DeviceDomainModel2, DeviceAdapter.DeviceViewHolder>(DIFF) {

    private val selected = deviceIds.toMutableSet()

    /** The MAC addresses of the checked devices, in the order of the list. */
    val selectedDevices: List<String>
        get() = currentList.map { it.mac }.filter { it in selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceViewHolder(parent.inflate(R.layout.item_assign_room_device))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) = holder.bind(getItem(position))

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val checkBox: CheckBox = view.findViewById(R.id.deviceCheckBox)

        fun bind(device: DeviceDomainModel2) {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.text = device.nickname ?: device.name
            checkBox.isChecked = device.mac in selected
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selected.add(device.mac) else selected.remove(device.mac)
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DeviceDomainModel2>() {
            override fun areItemsTheSame(oldItem: DeviceDomainModel2, newItem: DeviceDomainModel2) = oldItem.mac == newItem.mac
            override fun areContentsTheSame(oldItem: DeviceDomainModel2, newItem: DeviceDomainModel2) = oldItem == newItem
        }
    }
}
