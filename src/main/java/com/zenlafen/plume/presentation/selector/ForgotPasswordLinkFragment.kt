/*
 * Shows two region buttons on the forgot username/password path. Each tap selects a Region on the
 * shared RegionSelectorViewModel and logs one analytics event tagged with a business unit.
 * Injection in onAttach has to run before the view exists, and the click listeners are attached in
 * onViewCreated.
 */
package com.zenlafen.plume.presentation.selector

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenlafen.plume.iguana.R
import injection.FragmentInjector
import regionselector.BaseFragment
import regionselector.RegionSelectorViewModel

class ForgotPasswordLinkFragment : BaseFragment() {

    /**
     * Set by FragmentInjector in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: RegionSelectorViewModel

    private fun onOntarioClicked(view: View) {
        viewModel.select(Region.ONTARIO)
        analytics.track("Login - Tap - Forgot username/password region selector", "businessUnit" to "Ontario & Quebec")
    }

    private fun onAtlanticClicked(view: View) {
        viewModel.select(Region.ATLANTIC)
        analytics.track("Login - Tap - Forgot username/password region selector", "businessUnit" to "Atlantic provinces")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first button selects ONTARIO and the second selects ATLANTIC; the clicked view
        // passed to each handler is not used.
        firstButtonLayout.setOnClickListener(this::onOntarioClicked)
        secondButtonLayout.setOnClickListener(this::onAtlanticClicked)
    }

    /**
     * Each access looks the view up again, and requireView throws IllegalStateException before the
     * view is created or after it is destroyed.
     */
    val firstButtonLayout: View get() = requireView().findViewById(R.id.first_button_layout)
    val secondButtonLayout: View get() = requireView().findViewById(R.id.second_button_layout)
}
