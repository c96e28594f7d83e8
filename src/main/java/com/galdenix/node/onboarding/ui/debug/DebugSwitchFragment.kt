/*
 * A debug screen where each of two views opens a confirmation dialog on click, one about switching
 * the router and one about switching the gateway. Views are looked up on demand, the click
 * listeners are attached once the view exists, and each dialog gets its own singleton callback
 * objects for confirm, cancel and dismiss.
 */
package com.galdenix.node.onboarding.ui.debug

import android.os.Bundle
import android.view.View
import cr.DestinationMapper
import iq.BaseFragment
import javax.inject.Inject
import lp.ConfirmationDialog
import lp.R

class DebugSwitchFragment : BaseFragment() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper
    override val layout = R.layout.fragment_debug_switch

    /**
     * Each access searches the view tree again, and requireView throws outside the window between
     * view creation and destruction, so these getters are only usable while the view is alive.
     */
    private val routerUiExceptionDialog: View
        get() = requireView().findViewById<View>(R.id.switch_router_ui_exception_dialog)

    private val gatewayUiExceptionDialog: View
        get() = requireView().findViewById<View>(R.id.switch_gateway_ui_exception_dialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after super.onViewCreated so requireView returns the inflated layout the
        // getters search.
        setupListeners()
    }

    /**
     * Every click builds and shows a fresh ConfirmationDialog on the parent fragment manager, with
     * title and description passed as string resource ids.
     */
    fun setupListeners() {
        routerUiExceptionDialog.setOnClickListener {
            ConfirmationDialog(
                parentFragmentManager,
                R.string.lte_router_switch_dialog_title,
                R.string.lte_router_switch_dialog_description,
                onConfirm = RouterSwitchConfirmAction,
                onCancel = RouterSwitchCancelAction,
                onDismiss = RouterSwitchDismissAction
            ).show()
        }

        gatewayUiExceptionDialog.setOnClickListener {
            ConfirmationDialog(
                parentFragmentManager,
                R.string.lte_gateway_switch_dialog_title,
                R.string.lte_gateway_switch_dialog_description,
                onConfirm = GatewaySwitchConfirmAction,
                onCancel = GatewaySwitchCancelAction,
                onDismiss = GatewaySwitchDismissAction
            ).show()
        }
    }

    /**
     * Declared as nested objects implementing the function type, so each is a single shared
     * instance holding no reference to the fragment.
     */
    private object RouterSwitchConfirmAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }

    private object RouterSwitchCancelAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }

    private object RouterSwitchDismissAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }

    private object GatewaySwitchConfirmAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }

    private object GatewaySwitchCancelAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }

    private object GatewaySwitchDismissAction : () -> Unit {
        override fun invoke() { // no-op
        }
    }
}
