/*
 * Shows a node's hardware and network details in a dismissible sheet. The node id comes from the
 * navigation arguments and is passed to the view model, whose view state is observed for as long
 * as the view exists. Each emission maps the model type to a display name and fills the serial
 * number and hardware rows. It then fills ten network rows, hiding any row whose value is blank.
 * Tapping a filled value copies its text to the clipboard.
 */
package com.galdenix.wifi.ui.node.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import connecteddevices.ui.NodeHardwareInfoSheetArgs
import com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mapper.NodeModelTypePresentationToUiMapper

/**
 * Hilt injects the mapper field and supplies the view model factory.
 */
@AndroidEntryPoint
class NodeHardwareInfoSheet :
    Hilt_NodeHardwareInfoSheet() {

    /**
     * The layout must contain every id looked up below, since the lookup results are used without
     * null checks.
     */
    override val layoutId: Int = R.layout.dialog_hardware_info

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: NodeHardwareInfoSheetViewModel by viewModels()

    @Inject
    lateinit var nodeModelTypePresentationToUiMapper: NodeModelTypePresentationToUiMapper

    /**
     * The arguments are read lazily; nodeId is first read in onViewCreated.
     */
    private val args by navArgs<NodeHardwareInfoSheetArgs>()

    /**
     * Lazy, so requireContext() runs only on the first copy, when the fragment is attached.
     */
    private val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A load is started every time the view is created, including after recreation.
        viewModel.loadHardwareInfo(args.nodeId)
        view.findViewById<TextView>(R.id.hardware_info_hide_hardware_label)
            .setOnClickListener { dismiss() }
        // Using viewLifecycleOwner stops updates once the view is destroyed; each new state
        // rewrites all rows.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            /**
             * Hardware specific information
             */
            requireView().run {
                // The cast throws if the mapper returns any other subtype for this model type.
                val type = nodeModelTypePresentationToUiMapper.toUi(viewState.modelType) as NodeDetailsUiModel.TypeUiModel
                // The mapped text() is used when it is non-null; otherwise the string resource is
                // used.
                val hardwareName = type.text() ?: getString(type.stringNameResource)
                // The map is keyed by value, so if the serial number equals the hardware name,
                // only the later entry (the hardware row) is kept. Blank values are dropped and
                // their views keep their previous text.
                mapOf(
                    viewState.serialNumber to R.id.hardware_info_serial_number_value,
                    hardwareName to R.id.hardware_info_hardware_value
                ).filterKeys(String::isNotBlank)
                    .forEach { (value, id) ->
                        with(findViewById<TextView>(id)) {
                            text = value
                            // Copies the shown value to the clipboard
                            setOnClickListener {
                                // text is read when the click happens, so the copy matches what is
                                // shown then; the clip label is null.
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
                            }
                        }
                    }
                /**
                 * Network specific information
                 */
                listOf(
                    Triple(
                        viewState.firmwareVersion,
                        R.id.hardware_info_firmware_value,
                        R.id.hardware_info_firmware_container
                    ),
                    Triple(
                        viewState.lanIpAddress,
                        R.id.hardware_info_lan_ip_address_value,
                        R.id.hardware_info_lan_ip_address_container
                    ),
                    Triple(
                        viewState.ethernetMac,
                        R.id.hardware_info_ethernet_mac_value,
                        R.id.hardware_info_ethernet_mac_container
                    ),
                    Triple(
                        viewState.ethernet2Mac,
                        R.id.hardware_info_ethernet_2_mac_value,
                        R.id.hardware_info_ethernet_2_mac_container
                    ),
                    Triple(
                        viewState.mac2_4,
                        R.id.hardware_info_mac_2_4_value,
                        R.id.hardware_info_mac_2_4_container
                    ),
                    Triple(
                        viewState.mac5,
                        R.id.hardware_info_mac_5_value,
                        R.id.hardware_info_mac_5_container
                    ),
                    Triple(
                        viewState.mac5_1,
                        R.id.hardware_info_mac_5_1_value,
                        R.id.hardware_info_mac_5_1_container
                    ),
                    Triple(
                        viewState.mac5_2,
                        R.id.hardware_info_mac_5_2_value,
                        R.id.hardware_info_mac_5_2_container
                    ),
                    Triple(
                        viewState.mac6,
                        R.id.hardware_info_mac_6_value,
                        R.id.hardware_info_mac_6_container
                    ),
                    Triple(
                        viewState.publicIpAddress,
                        R.id.hardware_info_public_ip_address_value,
                        R.id.hardware_info_public_ip_address_container
                    ),
                ).forEach { (value, valueId, containerId) ->
                    findViewById<View>(containerId).run {
                        // A row hidden for one state becomes visible again if a later state fills
                        // it.
                        visibility = if (value.isBlank()) View.GONE else View.VISIBLE
                    }
                    // Blank values get no text or listener, because their row is already hidden.
                    if (value.isNotBlank()) {
                        with(findViewById<TextView>(valueId)) {
                            text = value
                            // Copies the shown value to the clipboard
                            setOnClickListener {
                                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Constant with value 0, readable as NodeHardwareInfoSheet.defaultIndex without an
         * instance.
         */
        const val defaultIndex = 0
    }
}
