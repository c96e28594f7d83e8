/*
 * Builds its rows by hand into a LinearLayout from the zone list held in its arguments. Each guest
 * zone gets a header with its name, which edits the zone when tapped, and an add-password button.
 * Every zone's keys get one row each. The rows do no cloud work themselves: each tap posts an
 * event carrying the zone or the key. newInstance builds the page, because the zones are read back
 * from its arguments on every access.
 */
package screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.AppComponentHolder
import bus.BusRegistry
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R
import homeevents.AccessZoneEvents
import passwords.PasswordEvents

/**
 * One page of the Wi-Fi settings: the passwords of its zones (the home zone, the guest zones or the
 * internet-only zone). A row's menu edits, copies, disables, enables or deletes its password, its
 * share icon shares it and its device count lists the devices that joined with it; the Wi-Fi
 * settings screen hears these on the app's bus and calls the cloud.
 */
class AccessZonesPageFragment : Fragment() {

    /**
     * This is read from the arguments each time it is used. A missing or wrongly typed entry gives
     * an empty list, but requireArguments still throws when the page has no arguments at all.
     */
    @Suppress("UNCHECKED_CAST")
    private val zones: List<AccessZoneUiModel>
        get() = (requireArguments().getSerializable(ARG_ZONES) as? ArrayList<AccessZoneUiModel>).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wifi_access_zones_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.accessZonesList)
        val inflater = LayoutInflater.from(view.context)
        val keys = zones.sumOf { it.keys?.size ?: 0 }
        // The empty text shows only when no zone has a key and there is no guest zone, because a
        // guest zone still shows its header with an add button. A single home zone with null keys
        // counts 0 keys and shows the text; a guest zone without keys hides it.
        view.findViewById<View>(R.id.noPasswordsText).visibility = if (keys == 0 && zones.none { it.type == AccessZoneUiModel.Type.GUEST }) View.VISIBLE else View.GONE
        for (zone in zones) {
            if (zone.type == AccessZoneUiModel.Type.GUEST) {
                val header = inflater.inflate(R.layout.wifi_access_zone_header, list, false)
                header.findViewById<TextView>(R.id.accessZoneName).apply {
                    text = zone.description
                    setOnClickListener { BusRegistry.post(AccessZoneEvents.EditAccessZoneEvent(zone)) }
                }
                header.findViewById<View>(R.id.accessZoneAddPassword).setOnClickListener {
                    BusRegistry.post(AccessZoneEvents.CreatePasswordEvent(zone))
                }
                list.addView(header)
            }
            // Key rows follow their zone's header, so a guest zone's passwords sit under its name;
            // zones of other types show rows only.
            zone.keys.orEmpty().forEach { key -> list.addView(passwordRow(inflater, list, zone, key)) }
        }
    }

    private fun passwordRow(inflater: LayoutInflater, parent: ViewGroup, zone: AccessZoneUiModel, key: PasswordUiModel): View {
        val row = inflater.inflate(R.layout.wifi_password_row, parent, false)
        row.findViewById<TextView>(R.id.passwordKey).text = key.encryptionKey
        row.findViewById<TextView>(R.id.passwordDevices).apply {
            // Both the plural form and the shown number come from the key's device count; a count
            // of 1 picks the singular form.
            text = resources.getQuantityString(R.plurals.shared_devices_count, key.deviceCount, key.deviceCount)
            setOnClickListener { BusRegistry.post(PasswordEvents.PasswordDevicesEvent(key)) }
        }
        row.findViewById<View>(R.id.passwordShare).setOnClickListener { BusRegistry.post(PasswordEvents.PasswordShareEvent(key)) }
        row.findViewById<View>(R.id.passwordOptions).setOnClickListener { anchor -> showOptions(anchor, zone, key) }
        // Disabled keys stay in the list but are drawn at half opacity.
        row.alpha = if (key.isEnabled) 1f else DISABLED_ALPHA
        return row
    }

    private fun showOptions(anchor: View, zone: AccessZoneUiModel, key: PasswordUiModel) {
        // The home zone's only key can be edited or copied, not disabled or deleted.
        val menu = when {
            // This menu applies when the home zone holds one key or none, whether or not that key
            // is enabled; for any other key, the menu follows whether the key is enabled.
            zone.type == AccessZoneUiModel.Type.HOME && (zone.keys?.size ?: 0) <= 1 -> R.menu.last_home_password
            key.isEnabled -> R.menu.enabled_password
            else -> R.menu.disabled_password
        }
        PopupMenu(anchor.context, anchor).apply {
            inflate(menu)
            // Returning true marks the click as handled; an item with no branch in onOption does
            // nothing.
            setOnMenuItemClickListener { item -> onOption(item.itemId, zone, key); true }
        }.show()
    }

    private fun onOption(itemId: Int, zone: AccessZoneUiModel, key: PasswordUiModel) {
        when (itemId) {
            R.id.edit -> BusRegistry.post(PasswordEvents.PasswordEditEvent(zone, key))
            R.id.copy -> copy(key)
            // The update sends the key as it should be.
            R.id.disable -> BusRegistry.post(PasswordEvents.PasswordDisableEvent(key.copy(isEnabled = false)))
            R.id.enable -> BusRegistry.post(PasswordEvents.PasswordEnableEvent(key.copy(isEnabled = true)))
            // A guest zone goes with its key; other zones keep the zone and lose the key.
            R.id.delete -> BusRegistry.post(
                if (zone.type == AccessZoneUiModel.Type.GUEST) PasswordEvents.AccessZoneDeleteEvent(zone, key)
                else PasswordEvents.PasswordDeleteEvent(key)
            )
        }
    }

    private fun copy(key: PasswordUiModel) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the Wi-Fi settings title and its text is the raw key; the toast
        // confirms the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.wifi_settings_title), key.encryptionKey))
        Toast.makeText(requireContext(), R.string.password_copied, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_ZONES = "zones"
        private const val DISABLED_ALPHA = 0.5f

        fun newInstance(type: AccessZoneUiModel.Type, zones: List<AccessZoneUiModel>) = AccessZonesPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
                // The zones are copied into an ArrayList so the bundle can store them as a
                // Serializable.
                putSerializable(ARG_ZONES, ArrayList(zones))
            }
        }

        /** The page's tab title. */
        fun title(type: AccessZoneUiModel.Type): String = AppComponentHolder.instance.getString(
            when (type) {
                // Every type other than home and internet-only, guest and unknown included, gets
                // the guests tab title.
                AccessZoneUiModel.Type.HOME -> R.string.wifi_settings_tab_home
                AccessZoneUiModel.Type.INTERNET_ONLY -> R.string.wifi_settings_tab_internet_only
                else -> R.string.wifi_settings_tab_guests
            }
        )
    }
}
