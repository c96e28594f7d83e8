/*
 * Shows the screen that ends advanced configuration, with a layout and view model supplied to
 * BaseFragment. Once the base class has set up the view, the next button is wired to tell the view
 * model that the user is done.
 */
package com.galdenix.residential.ui.onboarding.advancedconfiguration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.galdenix.residential.presentation.onboarding.advancedconfiguration.AdvancedConfigurationCompleteViewModel
import com.galdenix.residential.ui.advancedonboarding.mapper.AdvancedConfigurationCompleteDestinationMapper
import resources.R
import rj.DialogCommand
import zz.AdvancedConfigurationCompleteState

class AdvanceConfigurationCompleteFragment :
    BaseFragment<AdvancedConfigurationCompleteState, DialogCommand>() {
    /**
     * This must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var destinationMapper: AdvancedConfigurationCompleteDestinationMapper

    /**
     * The viewModels() delegate scopes the view model to this fragment.
     */
    override val viewModel: AdvancedConfigurationCompleteViewModel by viewModels()

    override val layout: Int = R.layout.fragment_advanced_configuration_complete

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before the button is bound.
        super.onViewCreated(view, savedInstanceState)
        bindNextButton()
    }

    fun bindNextButton() {
        findNextButton().setOnClickListener { viewModel.onDoneClicked() }
    }

    /**
     * requireView throws IllegalStateException if there is no view yet or it is gone, so call this
     * only after onViewCreated.
     */
    fun findNextButton(): View =
        requireView().findViewById(R.id.advanced_configuration_complete_next_button)
}
