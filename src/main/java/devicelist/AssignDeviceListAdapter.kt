/*
 * Holds its own copy of a person's devices, filled by setPerson and shortened by removeDevice, and
 * binds each to a row. Callers read rows back by position with getDevice or getDeviceMac, so those
 * positions must match what is shown. The tap listener is looked up only when a row is tapped, so
 * setOnDeviceClick may come before or after the list is filled.
 */
package devicelist

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import com.zenlafen.plume.iguana.R
import devicestatus.DeviceStatusIconResolver
import session.AccountSession

/**
 * The devices assigned to a person: each row tells the device's name and whether it is online,
 * marked by [deviceStatusIconResolver]'s colour. A tap hands the device to the click listener
 * only when the partner offers device details.
 */
class AssignDeviceListAdapter(
    private val activity: Activity,
    @Suppress("unused") private val userImageProcessor: UserImageProcessor,
    private val isDeviceDetailsEnabled: Boolean,
    @Suppress("unused") private val appPrefs: AccountSession,
    private val deviceStatusIconResolver: DeviceStatusIconResolver,
) : RecyclerView.Adapter<AssignDeviceListAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<DeviceUiModel>()
    private var onDeviceClick: ((DeviceUiModel) -> Unit)? = null

    /**
     * Replaces the whole list; a person whose devices are null shows no rows.
     */
    fun setPerson(person: PersonUiModel) {
        devices.clear()
        devices.addAll(person.devices.orEmpty())
        notifyDataSetChanged()
    }

    fun setOnDeviceClick(listener: (DeviceUiModel) -> Unit) {
        onDeviceClick = listener
    }

    fun getDevice(position: Int): DeviceUiModel = devices[position]

    fun getDeviceMac(position: Int): String = devices[position].mac

    /**
     * The following rows shift up one place, so positions read before this call no longer point at
     * the same device.
     */
    fun removeDevice(position: Int) {
        devices.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_person_assigned_device, parent, false)
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        // The nickname wins over the name when both are set.
        holder.name.text = device.nickname ?: device.name
        val online = device.connectionState == SummaryResponse.ConnectionState.CONNECTED
        holder.status.setText(if (online) R.string.person_device_online else R.string.person_device_offline)
        // The colour is chosen apart from the text: a frozen device that is connected reads
        // "online" in the frozen colour.
        holder.status.setTextColor(ContextCompat.getColor(activity, deviceStatusIconResolver.statusColor(device)))
        // Setting null when details are off also clears any listener a recycled row held from an
        // earlier bind.
        holder.itemView.setOnClickListener(if (isDeviceDetailsEnabled) View.OnClickListener { onDeviceClick?.invoke(device) } else null)
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.person_device_name)
        val status: TextView = itemView.findViewById(R.id.person_device_status)
    }
}
