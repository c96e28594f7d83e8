/*
 * Debug screen that turns taps on six buttons into DebugLteEvent values passed to onEvent; wiring
 * those listeners is all it does here.
 */
package com.galdenix.node.onboarding.ui

import android.os.Bundle
import android.view.View
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import p60.DestinationMapper

@AndroidEntryPoint
class DebugLteFragment : Hilt_DebugLteFragment() {

    override val layoutId: Int = R.layout.fragment_debug_lte
    /**
     * Hilt fills this when the fragment attaches, so it is set before onViewCreated runs.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view just created, so every lookup runs against this layout,
        // and each listener sends one fixed event per tap.
        requireView().findViewById<View>(R.id.debugJalvaNo).setOnClickListener { onEvent(DebugLteEvent.ShowCellularBackport) }
        requireView().findViewById<View>(R.id.debugInsertSim).setOnClickListener { onEvent(DebugLteEvent.ShowInsertSimCard) }
        requireView().findViewById<View>(R.id.debugSwitchGateway).setOnClickListener { onEvent(DebugLteEvent.SwitchToGateway) }
        requireView().findViewById<View>(R.id.debugSwitchRouter).setOnClickListener { onEvent(DebugLteEvent.SwitchToRouter) }
        requireView().findViewById<View>(R.id.debugCellularActivation).setOnClickListener { onEvent(DebugLteEvent.Activation) }
        requireView().findViewById<View>(R.id.debug_select_node_type_button).setOnClickListener { onEvent(DebugLteEvent.ShowSelectNodeType) }
    }
}
