/*
 * Offers the two region choices on the registration path. A tap selects ONTARIO or ATLANTIC on the
 * injected view model and logs the register event with the matching business unit. The fragment is
 * injected when it attaches, then both buttons are wired once its view is created.
 */
package com.zenlafen.plume.presentation.selector

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenlafen.plume.iguana.R
import injection.FragmentInjector
import regionselector.BaseFragment
import regionselector.RegionSelectorViewModel

class RegisterLinkFragment : BaseFragment() {

    /**
     * Filled in by FragmentInjector during onAttach, so no handler may use it before that.
     */
    override lateinit var viewModel: RegionSelectorViewModel

    private fun onOntarioClicked(view: View) {
        viewModel.select(Region.ONTARIO)
        analytics.track("Login - Tap - Register region selector", "businessUnit" to "Ontario & Quebec")
    }

    private fun onAtlanticClicked(view: View) {
        viewModel.select(Region.ATLANTIC)
        analytics.track("Login - Tap - Register region selector", "businessUnit" to "Atlantic provinces")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers ignore the clicked view and differ only in the region and business unit
        // they report.
        firstButtonLayout.setOnClickListener(this::onOntarioClicked)
        secondButtonLayout.setOnClickListener(this::onAtlanticClicked)
    }

    /**
     * Both getters call requireView on every access, so they are valid only while the fragment's
     * view exists.
     */
    val firstButtonLayout: View get() = requireView().findViewById(R.id.first_button_layout)
    val secondButtonLayout: View get() = requireView().findViewById(R.id.second_button_layout)
}
