/*
 * Shows the devices that can be made primary for the device passed in the navigation arguments,
 * and sends the chosen device's MAC address to the view model when Done is tapped. Injection in
 * onAttach supplies the view model, so it must run before onViewCreated calls loadDevices. Each
 * view state redraws the list, the subtitle and the status. The Done button starts disabled and is
 * enabled once the user selects or clears a device. It is disabled again while the assignment is
 * sent, and re-enabled if the status comes back FAILED.
 */
package com.zenlafen.plume.presentation.assignprimarydevice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.galdenix.residential.ui.device.PrimaryDeviceView
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.iguana.R
import primarydevice.AssignPrimaryDeviceNavArgs
import primarydevice.AssignPrimaryDeviceViewModel
import primarydevice.AssignPrimaryDeviceViewState
import primarydevice.DeviceSelectionState
import mo0.FragmentInjector
import destination.DestinationMapper
import destinationmapper.BaseDestinationMapper
import viewstate.BaseViewStateFragment
import command.DialogCommand
import ti0.FragmentNavigator

class AssignPrimaryDeviceFragment :
    BaseViewStateFragment<AssignPrimaryDeviceViewState, DialogCommand>() {

    override val layout = R.layout.assign_primary_device_settings

    private val navigationArgs: AssignPrimaryDeviceNavArgs by navArgs()

    /**
     * Each of these getters calls findViewById on every access through requireView, so they work
     * only while the fragment's view exists.
     */
    private val closeButton: AppCompatImageView
        get() = requireView().findViewById(R.id.assign_primary_device_close)
    private val doneButton: TextView
        get() = requireView().findViewById(R.id.assign_primary_device_done)
    private val descriptionTextView: TextView
        get() = requireView().findViewById(R.id.assign_primary_device_description)
    private val deviceList: PrimaryDeviceView
        get() = requireView().findViewById(R.id.assign_primary_device_list)

    override lateinit var viewModel: AssignPrimaryDeviceViewModel
    override val destinationMapper: DestinationMapper = BaseDestinationMapper()

    // Click handlers
    private fun setupCloseButton() {
        closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        FragmentNavigator.navigateBack(this)
    }

    private fun setupBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and back
        // presses then stop reaching this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { FragmentNavigator.navigateBack(this@AssignPrimaryDeviceFragment) }
    }

    // Render view states
    override fun renderViewState(viewState: AssignPrimaryDeviceViewState) = with(viewState) {
        renderDeviceSelection(deviceSelection)
        renderSubtitle(subtitle)
        renderStatus(status)
    }

    private fun renderDeviceSelection(deviceSelection: DeviceSelectionState) {
        // An Empty state leaves the list as it was rather than clearing it.
        when (deviceSelection) {
            is DeviceSelectionState.Loaded -> {
                deviceList.updateDevices(deviceSelection.devices, deviceSelection.selectedDevice)
            }

            is DeviceSelectionState.Empty -> {}
        }
        deviceList.apply {
            // A new listener is set on every render, replacing the previous one on the list.
            onPrimaryDeviceSelection = object : PrimaryDeviceView.OnPrimaryDeviceSelectionListener {
                override fun onDeviceSelected(device: DeviceUiModel) {
                    setDoneButtonEnabled(true)
                    bindDoneClick(macAddress = device.mac)
                }

                override fun onSelectionCleared() {
                    setDoneButtonEnabled(true)
                    // Clearing the selection still enables Done, but binds it with an empty MAC
                    // string.
                    bindDoneClick(macAddress = "")
                }
            }
        }
    }

    private fun onDoneClicked(macAddress: String, view: View) {
        // Disabling first stops repeat taps from sending the assignment twice while the request is
        // in flight.
        setDoneButtonEnabled(false)
        viewModel.assignPrimaryDevice(
            deviceId = navigationArgs.deviceId,
            macAddress = macAddress
        )
    }

    private fun renderStatus(status: AssignStatus) {
        // Only FAILED changes the button, so the user can retry; any other status keeps it as it
        // is.
        when (status) {
            AssignStatus.FAILED -> {
                setDoneButtonEnabled(true)
            }

            else -> {}
        }
    }

    private fun renderSubtitle(subtitle: String) {
        descriptionTextView.text = getString(R.string.assign_primary_device_subtitle, subtitle)
    }

    // Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupBackPressed()
        // Done stays disabled until the list reports a selection or a clear.
        setDoneButtonEnabled(false)
        viewModel.loadDevices(
            deviceId = navigationArgs.deviceId
        )
    }

    private fun bindDoneClick(macAddress: String) = with(doneButton) {
        // Each call replaces the earlier click listener, so Done always sends the most recent MAC
        // address the list reported.
        setOnClickListener { onDoneClicked(macAddress, it) }
    }

    private fun setDoneButtonEnabled(isEnabled: Boolean) {
        // The text colour and the enabled flag are set together, so the button's colour always
        // matches whether it is enabled.
        val color = if (isEnabled) {
            R.color.hot
        } else {
            R.color.secondary
        }
        doneButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        doneButton.isEnabled = isEnabled
    }
}
