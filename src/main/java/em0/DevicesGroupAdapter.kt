package em0

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.zenlafen.plume.iguana.R
import uiextensions.inflate

/**
 * The motion device editor's list: a header per group, then the group's devices while the group is
 * open. A tap on a header reports the group; a nickname is reported at each change of its field (an
 * emptied field reports the device's nickname, and shows it again on the keyboard's Done or when it
 * loses focus); the check box reports whether the motion dashboard shows the device. When a group
 * opens or closes, [onGroupVisibilityAnimated] gets its header's position and its number of devices.
 */
class DevicesGroupAdapter(private val portableGroup: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onEditDeviceNicknameClickListener: (String, String) -> Unit = { _, _ -> }
    var onDeviceVisibilityClickListener: (String, Boolean) -> Unit = { _, _ -> }
    var onGroupVisibilityClickListener: (String) -> Unit = {}
    var onGroupVisibilityAnimated: (Boolean, Int, Int) -> Unit = { _, _, _ -> }

    private var items: List<EditDeviceItem> = emptyList()

    fun updateDevices(devices: List<EditDeviceItem>) {
        val wasOpen = items.filterIsInstance<EditDeviceItem.Header>().associate { it.group to it.isExpanded }
        items = devices
        notifyDataSetChanged()
        devices.forEachIndexed { position, item ->
            if (item is EditDeviceItem.Header && wasOpen[item.group]?.let { it != item.isExpanded } == true) {
                onGroupVisibilityAnimated(item.isExpanded, position, item.size)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is EditDeviceItem.Header) HEADER else DEVICE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) HeaderViewHolder(parent.inflate(R.layout.item_edit_motion_group))
        else DeviceViewHolder(parent.inflate(R.layout.item_edit_motion_device))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is EditDeviceItem.Header -> (holder as HeaderViewHolder).bind(item)
            is EditDeviceItem.Device -> (holder as DeviceViewHolder).bind(item)
        }
    }

    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.editGroupName)
        private val count: TextView = view.findViewById(R.id.editGroupCount)

        fun bind(header: EditDeviceItem.Header) {
            name.text = header.group
            // Only the portable group opens and closes; rooms show their device count when closed too.
            count.text = header.size.toString()
            count.visibility = if (header.group != portableGroup || !header.isExpanded) View.VISIBLE else View.GONE
            itemView.setOnClickListener { onGroupVisibilityClickListener(header.group) }
        }
    }

    private inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.editDeviceName)
        private val nickname: EditText = view.findViewById(R.id.editDeviceNickname)
        private val visibility: CheckBox = view.findViewById(R.id.editDeviceVisibility)
        private var watcher: TextWatcher? = null

        fun bind(device: EditDeviceItem.Device) {
            name.text = device.name
            // A device's name is its nickname once it has one: the nickname field shows it then.
            name.visibility = if (device.name == device.nickname) View.GONE else View.VISIBLE
            nickname.setOnEditorActionListener(null)
            nickname.onFocusChangeListener = null
            nickname.removeTextChangedListener(watcher)
            nickname.setText(device.nickname.orEmpty())
            // Each change is reported, so the toolbar's Done saves what the fields hold; an emptied field
            // reports the device's nickname.
            watcher = nickname.doAfterTextChanged {
                onEditDeviceNicknameClickListener(device.mac, it.toString().ifEmpty { device.nickname.orEmpty() })
            }
            // When the user finishes typing, an emptied field shows the name again.
            fun showNameIfEmptied() {
                if (nickname.text.isEmpty()) nickname.setText(device.nickname)
            }
            nickname.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) showNameIfEmptied()
                false
            }
            nickname.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) showNameIfEmptied() }
            visibility.setOnCheckedChangeListener(null)
            visibility.isChecked = device.includeInDashboard
            visibility.setOnCheckedChangeListener { _, isChecked -> onDeviceVisibilityClickListener(device.mac, isChecked) }
        }
    }

    private companion object {
        const val HEADER = 0
        const val DEVICE = 1
    }
}
