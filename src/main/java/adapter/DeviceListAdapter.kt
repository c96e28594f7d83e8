/*
 * Lists a pod's connected devices in a RecyclerView, optionally headed by their owners. update
 * builds one mixed list of people and devices. onBindViewHolder fills each row according to its
 * type and wires its tap to the listener set through the matching setter.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import com.zenlafen.plume.iguana.R
import device.DeviceStatusIconResolver
import session.AccountSession

/**
 * The devices connected to a pod, one row each; with [showPeople], the people who own some of
 * them come first. A row's tap goes to the device's or person's listener.
 */
class DeviceListAdapter(
    private val activity: Activity,
    @Suppress("unused") private val userImageProcessor: UserImageProcessor,
    private val showPeople: Boolean,
    private val accountSession: AccountSession,
    private val statusIconResolver: DeviceStatusIconResolver,
) : RecyclerView.Adapter<DeviceListAdapter.RowHolder>() {

    /**
     * Holds PersonUiModel and DeviceUiModel rows, people first. A row of any other type is bound
     * with nothing.
     */
    private var rows: List<Any> = emptyList()
    private var onDeviceClick: (DeviceUiModel) -> Unit = {}
    /**
     * Receives the tapped person and whether the session is a guest one.
     */
    private var onPersonClick: (PersonUiModel?, Boolean) -> Unit = { _, _ -> }

    fun setOnDeviceClickListener(listener: (DeviceUiModel) -> Unit) {
        onDeviceClick = listener
    }

    fun setOnPersonClickListener(listener: (PersonUiModel?, Boolean) -> Unit) {
        onPersonClick = listener
    }

    /** The pod's [devices] and the [people] who own them; an Ethernet-backed pod lists its devices as they come. */
    fun update(devices: List<DeviceUiModel>, people: List<PersonUiModel>, isEthernetBacked: Boolean) {
        // Only people whose id matches some device's personId are shown. Devices with no person
        // add nothing to this set.
        val owners = devices.mapNotNull { it.personId }.toSet()
        val shownPeople = if (showPeople) people.filter { it.id in owners } else emptyList()
        // Sorts by lowercased name, so "b", "A" become "A", "b". An Ethernet-backed pod keeps the
        // order it was given.
        val shownDevices = if (isEthernetBacked) devices else devices.sortedBy { it.name.lowercase() }
        rows = shownPeople + shownDevices
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(activity).inflate(R.layout.item_pod_device, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val row = rows[position]) {
            is PersonUiModel -> {
                holder.name.text = row.name
                holder.icon.setImageResource(R.drawable.ic_person_placeholder)
                holder.status.visibility = View.GONE
                // isGuest is read when the row is tapped, not when it is bound, so it reflects the
                // session at tap time.
                holder.itemView.setOnClickListener { onPersonClick(row, accountSession.isGuest) }
            }
            is DeviceUiModel -> {
                holder.name.text = row.name
                holder.icon.setImageResource(R.drawable.ic_device_generic)
                val status = statusIconResolver.iconOf(row)
                // A resolved icon of 0 means no status icon, so the view is hidden. Otherwise a
                // recycled row could keep showing an earlier device's icon.
                holder.status.visibility = if (status == 0) View.GONE else View.VISIBLE
                if (status != 0) holder.status.setImageResource(status)
                holder.itemView.setOnClickListener { onDeviceClick(row) }
            }
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.podDeviceIcon)
        val name: TextView = view.findViewById(R.id.podDeviceName)
        val status: ImageView = view.findViewById(R.id.podDeviceStatus)
    }
}
