/*
 * Shows an editable nickname for one device, identified by the MAC address passed in the fragment
 * arguments. On view creation it wires the action bar to the hosting activity, hides the bottom
 * navigation, attaches the nickname action listener, and then asks the view model to load the
 * nickname. Each view state the view model emits is passed to render, which copies its nickname
 * into the input field.
 */
package com.galdenix.wifi.ui.devicedetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel
import wifi.devicedetails.NicknameActionBarListener
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import devicenickname.UpdateDeviceNicknameViewState
import destination.GlobalDestinationMapper
import actionbar.ApplicationModule
import fragmentutils.FragmentExtensions
import javax.inject.Inject

@AndroidEntryPoint
class UpdateDeviceNicknameFragment :
    BaseDataConsumerFragment<UpdateDeviceNicknameViewModel, UpdateDeviceNicknameViewState>() {

    override val viewModel: UpdateDeviceNicknameViewModel by viewModels()
    /**
     * Read once, on first access; requireArguments throws if no arguments bundle was set, and a
     * missing key yields an empty string.
     */
    val macAddress by lazy {
        requireArguments().getString("macAddress", "")
    }

    @Inject
    override lateinit var destinationMapper: GlobalDestinationMapper

    override val layoutId: Int
        get() = R.layout.fragment_edit_device_nickname

    override fun render(viewState: UpdateDeviceNicknameViewState) {
        // requireView throws when no view exists, so render must only run while the view is alive.
        requireView().findViewById<InputFieldView>(R.id.edit_device_name_input).setText(viewState.nickname)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = FragmentExtensions.requireAppCompatActivity(this)
        ApplicationModule.setUpActionBar(activity, view.findViewById<ActionAppBar>(R.id.edit_device_name_action_bar))
        FragmentExtensions.requireHostActivity(this).hideBottomNavigation()
        view.findViewById<ActionAppBar>(R.id.edit_device_name_action_bar)
            .setOnActionListener(NicknameActionBarListener(this))
        // Loading starts last, after the action bar and listener are in place.
        viewModel.loadNickname(macAddress)
    }
}
