/*
 * Shows a welcome screen from fragment_sso_welcome with a toolbar and passes taps on its
 * launch-setup button to SsoWelcomeViewModel.onLaunchSetupClicked. The overrides give the base
 * class its view model, layout, toolbar flag and an injected DestinationMapper.
 */
package com.galdenix.authentication.ui.flexsso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presentation.ApproveIpAddressInitialState
import presentation.DialogCommand
import app.navigation.destination.DestinationMapper

@AndroidEntryPoint
class SsoWelcomeFragment :
    Hilt_SsoWelcomeFragment<ApproveIpAddressInitialState, DialogCommand>() {
    companion object{
        const val DEFAULT_INT:Int = 0
    }
    override val viewModel by viewModels<SsoWelcomeViewModel>()
    override val layoutId: Int = R.layout.fragment_sso_welcome
    override val hasToolbar: Boolean = true
    /**
     * Hilt fills this after construction. Because it is lateinit, reading it before injection
     * throws.
     */
    @Inject
    override lateinit var destinationMapper: DestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener only forwards the tap. Any navigation or state change that follows is up to
        // the view model.
        requireView().findViewById<View>(R.id.welcome_launch_setup_button).setOnClickListener {
            viewModel.onLaunchSetupClicked()
        }
    }
}
