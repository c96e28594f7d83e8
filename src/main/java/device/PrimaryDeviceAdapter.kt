/*
 * Keeps a list of devices and one chosen MAC. Each bind checks the row whose MAC matches the
 * chosen one. A row's click changes the chosen MAC, tells the listener, then rebinds every row so
 * that the old radio button clears.
 */
package device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R

/**
 * The devices that may be a person's primary device, one row each, at most one chosen: a tap on a
 * row chooses its device, a tap on the chosen row clears the choice; the listener hears both.
 */
class PrimaryDeviceAdapter : RecyclerView.Adapter<PrimaryDeviceAdapter.ViewHolder>() {

    interface OnSelectionListener {
        fun onSelectionCleared()
        fun onDeviceSelected(model: DeviceUiModel)
    }

    private var items: List<DeviceUiModel> = emptyList()
    /**
     * The choice is held as a MAC rather than a list position, so it survives a setItems call with
     * a reordered or new list; null means nothing is chosen.
     */
    private var selectedMac: String? = null
    private var onSelectionListener: OnSelectionListener? = null

    fun setItems(items: List<DeviceUiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Sets the choice without calling the listener; passing null clears it.
     */
    fun setSelectedDevice(device: DeviceUiModel?) {
        selectedMac = device?.mac
        notifyDataSetChanged()
    }

    fun setOnSelectionListener(listener: OnSelectionListener) {
        onSelectionListener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_primary_device, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = items[position]
        // An empty name falls back to the host name, and a null host name falls back to the MAC.
        holder.name.text = device.name.ifEmpty { device.hostName ?: device.mac }
        holder.selected.isChecked = device.mac == selectedMac
        // Example: with A chosen, a tap on A clears the choice and calls onSelectionCleared, while
        // a tap on B chooses B and calls onDeviceSelected(B).
        holder.itemView.setOnClickListener {
            if (device.mac == selectedMac) {
                selectedMac = null
                onSelectionListener?.onSelectionCleared()
            } else {
                selectedMac = device.mac
                onSelectionListener?.onDeviceSelected(device)
            }
            // Every row is rebound, so the radio button of the previous choice unchecks.
            notifyDataSetChanged()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.primary_device_item_name)
        val selected: RadioButton = view.findViewById(R.id.primary_device_item_selected)
    }
}
