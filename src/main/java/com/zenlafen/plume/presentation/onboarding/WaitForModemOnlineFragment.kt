/*
 * Shows a wait-for-modem screen whose back button hands control to the view model.
 */
package com.zenlafen.plume.presentation.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zenlafen.plume.iguana.R
import fragmentbase.BaseFragment
import j10.WaitForModemOnlineViewModel
import ky.BusinessUnitSelectNavigation
import ky.ViewState

class WaitForModemOnlineFragment : BaseFragment<ViewState, BusinessUnitSelectNavigation>() {

    override val layout = R.layout.fragment_wait_for_modem_online

    override val viewModel: WaitForModemOnlineViewModel by viewModels()

    /**
     * Looked up from the view on each access, so it is only valid while the view exists.
     */
    private val backButton: View
        get() = requireView().findViewById(R.id.wait_for_modem_online_back_button)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnClickListener {
            handleBackClick(it)
        }
    }

    /**
     * No navigation happens here; the back action is left entirely to the view model.
     */
    private fun handleBackClick(view: View) {
        viewModel.onBackClicked()
    }
}
