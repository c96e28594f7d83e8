package devices

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.util.filestack.UserImageProcessor
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.iguana.R
import events.EventDispatcher

/**
 * The home's devices that a guest zone's users may reach, one row each with a tick box: the
 * device's name, the person it belongs to and that person's picture. Each tick or untick is told on
 * the app's event channel as a [SelectionChangedEvent].
 */
class AccessibleDevicesAdapter(
    private val context: Context,
    private val userImageProcessor: UserImageProcessor,
) : RecyclerView.Adapter<AccessibleDevicesAdapter.DeviceViewHolder>() {

    /** The tick boxes of the list changed. */
    class SelectionChangedEvent

    private var devices: List<DeviceUiModel> = emptyList()
    private var people: Map<String, Person> = emptyMap()
    private val selected = linkedSetOf<String>()

    /** The MAC addresses of the ticked devices. */
    val selectedDevices: List<String>
        get() = selected.toList()

    /** Shows [devices], with those of [accessibleDevices] ticked, and the owners among [people]. */
    fun setItems(devices: List<DeviceUiModel>, accessibleDevices: List<DeviceUiModel>?, people: List<Person>) {
        this.devices = devices
        this.people = people.associateBy { it.id }
        selected.clear()
        accessibleDevices.orEmpty().forEach { selected.add(it.mac) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accessible_device, parent, false))

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        val owner = device.personId?.let { people[it] }
        holder.name.text = device.name
        holder.owner.text = owner?.nickname
        holder.owner.visibility = if (owner?.nickname == null) View.GONE else View.VISIBLE
        val imageId = owner?.imageId
        if (imageId != null) {
            holder.image.setImageURI(Uri.parse(userImageProcessor.getImageUrl(imageId)))
        } else {
            holder.image.setImageResource(R.drawable.ic_device_generic)
        }
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = device.mac in selected
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(device.mac) else selected.remove(device.mac)
            EventDispatcher.dispatch(SelectionChangedEvent())
        }
        holder.itemView.setOnClickListener { holder.check.toggle() }
    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.accessibleDeviceImage)
        val name: TextView = view.findViewById(R.id.accessibleDeviceName)
        val owner: TextView = view.findViewById(R.id.accessibleDeviceOwner)
        val check: CheckBox = view.findViewById(R.id.accessibleDeviceCheck)
    }
}
