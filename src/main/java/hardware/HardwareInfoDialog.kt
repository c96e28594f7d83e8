/*
 * Shows a pod's hardware details in a dialog. newInstance stores a serializable model in the
 * arguments, and once the view exists the dialog reads it back and fills the serial number and
 * hardware rows. Each other row shows only if its value is not blank, and tapping the hide label
 * dismisses the dialog.
 */
package hardware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenlafen.plume.iguana.R
import java.io.Serializable

/** A pod's hardware as the hardware sheet shows it; an empty value hides its row. */
data class HardwareInfoUiModel(
    val serialNumber: String,
    val hardware: String,
    val firmware: String,
    val lanIpAddress: String,
    val ethernetMac: String,
    val mac24: String,
    val mac5: String,
    val mac5Low: String,
    val mac5High: String,
    val publicIpAddress: String
) : Serializable

/** Shows a pod's hardware: serial number and model, then its network addresses that it has. */
class HardwareInfoDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_hardware_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog created without newInstance has no arguments, so requireArguments throws here.
        val info = requireArguments().getSerializable(ARG_INFO) as HardwareInfoUiModel
        view.findViewById<TextView>(R.id.hardware_info_serial_number_value).text = info.serialNumber
        view.findViewById<TextView>(R.id.hardware_info_hardware_value).text = info.hardware
        // Each triple holds a value, its row container and its value text view. The second
        // Ethernet row and the 6 GHz row always get an empty string, so they always stay hidden.
        // isBlank also counts whitespace, so a mac5Low of " " hides the 5 GHz low row too.
        listOf(
            Triple(info.firmware, R.id.hardware_info_firmware_container, R.id.hardware_info_firmware_value),
            Triple(info.lanIpAddress, R.id.hardware_info_lan_ip_address_container, R.id.hardware_info_lan_ip_address_value),
            Triple(info.ethernetMac, R.id.hardware_info_ethernet_mac_container, R.id.hardware_info_ethernet_mac_value),
            Triple("", R.id.hardware_info_ethernet_2_mac_container, R.id.hardware_info_ethernet_2_mac_value),
            Triple(info.mac24, R.id.hardware_info_mac_2_4_container, R.id.hardware_info_mac_2_4_value),
            Triple(info.mac5, R.id.hardware_info_mac_5_container, R.id.hardware_info_mac_5_value),
            Triple(info.mac5Low, R.id.hardware_info_mac_5_1_container, R.id.hardware_info_mac_5_1_value),
            Triple(info.mac5High, R.id.hardware_info_mac_5_2_container, R.id.hardware_info_mac_5_2_value),
            Triple("", R.id.hardware_info_mac_6_container, R.id.hardware_info_mac_6_value),
            Triple(info.publicIpAddress, R.id.hardware_info_public_ip_address_container, R.id.hardware_info_public_ip_address_value)
        ).forEach { (value, container, valueId) ->
            view.findViewById<View>(container).visibility = if (value.isBlank()) View.GONE else View.VISIBLE
            // The text is set even on hidden rows, so a hidden row still holds its blank value.
            view.findViewById<TextView>(valueId).text = value
        }
        view.findViewById<View>(R.id.hardware_info_hide_hardware_label).setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_INFO = "hardwareInfo"

        fun newInstance(info: HardwareInfoUiModel) = HardwareInfoDialog().apply {
            // Keeping the model in the arguments, not in constructor parameters, lets the
            // framework recreate the dialog with the same model after a configuration change or
            // process death.
            arguments = Bundle().apply { putSerializable(ARG_INFO, info) }
        }
    }
}
