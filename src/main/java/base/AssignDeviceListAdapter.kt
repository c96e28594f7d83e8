/*
 * Lists devices in a RecyclerView for the user to choose from. setItems copies the given list and
 * redraws every row. Each row's checkbox writes its state into the bound DeviceInfo's isSelected,
 * so the caller reads the choice back from the same objects it passed in.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.R
import model.DeviceInfo

/** The devices to choose from; each row shows the device, its owner and whether it is chosen. */
class AssignDeviceListAdapter : RecyclerView.Adapter<AssignDeviceListAdapter.DeviceViewHolder>() {

    private val items = mutableListOf<DeviceInfo>()

    fun setItems(devices: List<DeviceInfo>) {
        items.clear()
        items.addAll(devices)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_wpa3_select_device, parent, false)
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) = holder.bind(items[position])

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val deviceName: TextView = view.findViewById(R.id.wpa3_select_device_name)
        private val ownerName: TextView = view.findViewById(R.id.wpa3_select_device_owner)
        private val selected: CheckBox = view.findViewById(R.id.wpa3_select_device_checkbox)

        fun bind(device: DeviceInfo) {
            deviceName.text = device.deviceName
            ownerName.text = device.ownerName
            // A recycled row still holds the listener of the device it showed before; clearing it
            // first keeps the isChecked assignment below from writing this device's state into
            // that earlier device.
            selected.setOnCheckedChangeListener(null)
            selected.isChecked = device.isSelected
            selected.setOnCheckedChangeListener { _, isChecked -> device.isSelected = isChecked }
        }
    }
}
