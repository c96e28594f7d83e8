/*
 * Builds one text row per device into a LinearLayout from the arguments that newInstance stores,
 * so the sheet can be rebuilt from its bundle alone. When the sheet is selectable, a tap posts the
 * device's MAC and dismisses the sheet. Otherwise the rows get no click handling.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bus.BusRegistry
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import homeevents.DeviceEvents

/**
 * A sheet listing [DeviceUiModel]s under a title (and a subtitle); tapping a device posts its
 * selection on the app's bus and closes the sheet, unless [ARG_SELECTABLE] is off.
 */
class DevicesBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.devices_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.devicesSheetTitle).text = args.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.devicesSheetSubtitle).apply {
            text = args.getString(ARG_SUBTITLE)
            // The subtitle view is hidden when the subtitle is null or empty, so a sheet built
            // without one shows only the title.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        @Suppress("UNCHECKED_CAST")
        val devices = (args.getSerializable(ARG_DEVICES) as? ArrayList<DeviceUiModel>).orEmpty()
        val list = view.findViewById<LinearLayout>(R.id.devicesSheetList)
        for (device in devices) {
            val row = layoutInflater.inflate(R.layout.devices_bottom_sheet_item, list, false) as TextView
            // A device with an empty name is shown by its MAC.
            row.text = device.name.ifEmpty { device.mac }
            if (args.getBoolean(ARG_SELECTABLE)) {
                row.setOnClickListener {
                    // The selection is posted before the sheet closes, and it carries only the
                    // device's MAC.
                    BusRegistry.post(DeviceEvents.DeviceSelectedEvent(device.mac))
                    dismiss()
                }
            }
            list.addView(row)
        }
    }

    companion object {
        private const val ARG_DEVICES = "devices"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"
        private const val ARG_SELECTABLE = "selectable"

        fun newInstance(devices: List<DeviceUiModel>?, title: String, subtitle: String?, isReadOnly: Boolean) =
            DevicesBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DEVICES, ArrayList(devices.orEmpty()))
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                    // The flag is stored inverted: isReadOnly = true stores false, so the rows get
                    // no click listener.
                    putBoolean(ARG_SELECTABLE, !isReadOnly)
                }
            }
    }
}
