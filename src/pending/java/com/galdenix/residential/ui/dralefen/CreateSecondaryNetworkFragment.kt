/*
 * Screen for creating a secondary network. It gives its base class the layout, view model and
 * destination mapper, and shows a duplicate-name message for WifiNameDuplicated while ignoring all
 * other dialog commands. The complete button sends its clicks to the view model, and results come
 * back to this fragment as dialog commands.
 */
package com.galdenix.residential.ui.dralefen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.presentation.dralefen.CreateSecondaryNetworkViewModel
import com.galdenix.residential.presentation.settings.adapt.AdaptDialogCommand
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import fo.ApproveIpAddressInitialState
import fo.DialogCommand
import gl1.GlobalDestinationMapper
import javax.inject.Inject
import ns0.CreateSecondaryNetworkDestinationMapper
import xo.showDialog

@AndroidEntryPoint
class CreateSecondaryNetworkFragment : Hilt_CreateSecondaryNetworkFragment<ApproveIpAddressInitialState, DialogCommand>() {

    companion object {
        const val defaultCode = 0
    }

    @Inject
    lateinit var destinationMapper: CreateSecondaryNetworkDestinationMapper

    private val viewModel: CreateSecondaryNetworkViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_create_secondary_network

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getGlobalDestinationMapper(): GlobalDestinationMapper = destinationMapper

    /**
     * Only one command type gets a response; every other DialogCommand falls to the empty else
     * branch and is ignored.
     */
    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        when (dialogCommand) {
            is AdaptDialogCommand.WifiNameDuplicated -> {
                showDialog(
                    fragment = this,
                    message = R.string.adapt_edit_wifi_name_duplicated_message,
                    positiveAction = R.string.ok
                )
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, and the click listener is attached after it.
        super.onViewCreated(view, savedInstanceState)
        val completeView: View = requireView().findViewById(R.id.create_secondary_network_complete)
        completeView.setOnClickListener {
            // Each tap calls the view model; nothing here blocks repeated taps.
            viewModel.onCompleteClicked()
        }
    }
}
