/*
 * Keeps a list of motion devices and binds one switch row per device. The screen sets the list and
 * a listener. Each switch flip updates the bound device in place and sends a sounding state
 * request for that one device through the listener.
 */
package meldaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.data.model.entity.meldaro.MotionDevice
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStateRequest
import com.zenlafen.plume.data.model.entity.meldaro.SoundingStatesRequest
import com.zenlafen.plume.iguana.R

/**
 * Rows of the motion devices: the device's name and its automatic switch. A flipped switch changes
 * the row's device and asks for the new sounding state of that one device.
 */
class DorviRenAdapter(private val userImageProcessor: UserImageProcessor) :
    RecyclerView.Adapter<DorviRenAdapter.Holder>() {

    /**
     * The list is copied, but its device objects are shared with the caller, so a flipped switch
     * changes the caller's devices too.
     */
    private val devices = ArrayList<MotionDevice>()
    /**
     * Does nothing until a listener is set, so flips made before then only change the device.
     */
    private var onSoundingStatesRequest: (SoundingStatesRequest) -> Unit = {}

    fun setDevices(devices: List<MotionDevice>) {
        this.devices.clear()
        this.devices.addAll(devices)
        notifyDataSetChanged()
    }

    fun setOnSoundingStatesRequest(listener: (SoundingStatesRequest) -> Unit) {
        onSoundingStatesRequest = listener
    }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_motion_device, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val device = devices[position]
        holder.name.text = device.hostName
        // The old listener is removed before isChecked is set. Otherwise, binding a recycled row
        // would fire it and send a request for the wrong device.
        holder.auto.setOnCheckedChangeListener(null)
        holder.auto.isChecked = device.auto
        holder.auto.setOnCheckedChangeListener { _, isChecked ->
            device.auto = isChecked
            onSoundingStatesRequest(SoundingStatesRequest(listOf(SoundingStateRequest(device.mac, isChecked))))
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.motionDeviceName)
        val auto: SwitchCompat = view.findViewById(R.id.motionDeviceAuto)
    }
}
