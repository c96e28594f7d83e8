package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

/** The second page when the cloud cannot reach the network: restart the modem and the pods. */
class RebootTroubleshootingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_troubleshooting_page, container, false).apply {
            findViewById<TextView>(R.id.troubleshootingTitle).setText(R.string.plume_down_reboot_title)
            findViewById<TextView>(R.id.troubleshootingDescription).setText(R.string.plume_down_reboot_description)
        }
}
