package com.galdenix.residential.ui.feedback.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.GlobalDestinationMapper
import presentation.DialogCommand
import viewstate.PositiveFeedbackViewState

/**
 * Base of the positive feedback screen (in place of the generated one): the app's component fills
 * its injected fields and makes its view model; it inflates [layoutId], shows the host's toolbar
 * as [isHeaderShown] says, hands each state to [renderViewState] and follows the view model's
 * navigation through [destination].
 */
abstract class Hilt_PositiveUserFeedbackFragment : Fragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val isHeaderShown: Boolean

    abstract val viewModel: BaseViewModel<PositiveFeedbackViewState, DialogCommand>

    abstract val destination: GlobalDestinationMapper

    abstract fun renderViewState(viewState: PositiveFeedbackViewState)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            if (isHeaderShown) it.show() else it.hide()
        }
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To -> destination.map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }
}
