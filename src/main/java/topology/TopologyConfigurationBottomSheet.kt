/*
 * Builds the sheet from its layout and wires two switches to the account session taken from the
 * app component. Each switch starts at the stored value. Each later flip writes the new value to
 * the session first and then posts the matching event with that value, so a bus listener already
 * finds the value saved.
 */
package topology

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import app.AppComponentHolder
import bus.AppBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlafen.plume.iguana.R

/**
 * The network picture's settings: show each link's frequency band and channel number. Each switch
 * is kept in the session and posted on the event bus; closing the sheet posts [DismissEvent].
 */
class TopologyConfigurationBottomSheet : BottomSheetDialogFragment() {

    class ToggleChannelNumbersEvent(val enabled: Boolean)

    class ToggleFreqBandsEvent(val enabled: Boolean)

    class DismissEvent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_topology_configuration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val session = AppComponentHolder.appComponent().accountSession
        view.findViewById<SwitchCompat>(R.id.topologyFreqBandsSwitch).apply {
            // The checked state is set before the listener is attached, so restoring the stored
            // value neither writes it back nor posts an event; the other switch below keeps the
            // same order.
            isChecked = session.isTopologyFreqBandEnabled
            setOnCheckedChangeListener { _, checked ->
                session.isTopologyFreqBandEnabled = checked
                AppBus.post(ToggleFreqBandsEvent(checked))
            }
        }
        view.findViewById<SwitchCompat>(R.id.topologyChannelNumbersSwitch).apply {
            isChecked = session.isTopologyChannelNumbersEnabled()
            setOnCheckedChangeListener { _, checked ->
                session.setTopologyChannelNumbersEnabled(checked)
                AppBus.post(ToggleChannelNumbersEvent(checked))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent after the base dismissal, on every dismissal, whether or not either switch was
        // flipped.
        AppBus.post(DismissEvent())
    }
}
