/*
 * Lists the devices the home freeze can take, and each row shows the device's name, its owner and
 * a checkbox. updateDevices replaces the whole list. A tap does not change the check itself. It
 * reports the wanted state to onDeviceChecked, so the check changes only when the caller sends an
 * updated list.
 */
package freezeui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import freezemodel.LocationFreezeDeviceUiModel
import residential.R

/** The device rows; a tap on a row hands its MAC address and new check to [onDeviceChecked]. */
class LocationFreezeDeviceAdapter(
    private val onDeviceChecked: (String, Boolean) -> Unit
) : RecyclerView.Adapter<LocationFreezeDeviceAdapter.DeviceViewHolder>() {

    /**
     * The adapter owns this list: updateDevices clears it and refills it from the caller's list.
     */
    private val devices = mutableListOf<LocationFreezeDeviceUiModel>()

    fun updateDevices(newDevices: List<LocationFreezeDeviceUiModel>) {
        devices.clear()
        devices.addAll(newDevices)
        notifyDataSetChanged()
    }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_location_freeze_device, parent, false)
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) = holder.bind(devices[position])

    /**
     * It is an inner class so that rows can reach onDeviceChecked.
     */
    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.location_freeze_device_name)
        private val owner: TextView = view.findViewById(R.id.location_freeze_device_owner)
        private val checked: CheckBox = view.findViewById(R.id.location_freeze_device_checkbox)

        fun bind(device: LocationFreezeDeviceUiModel) {
            name.text = device.name
            // A device without an owner shows an empty owner line.
            owner.text = device.ownerName.orEmpty()
            checked.isChecked = device.isChecked
            // The whole row takes the tap and reports the opposite of the bound check: a checked
            // row reports false.
            itemView.setOnClickListener { onDeviceChecked(device.macAddress, !device.isChecked) }
        }
    }
}
