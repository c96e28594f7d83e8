package com.galdenix.residential.ui.timeout.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper

/**
 * Base of the screens that draw their view model's state: the app's component fills the screen
 * and makes its view model; it inflates [layoutId], renders each state, and follows the view
 * model's navigation through [getDestinationMapper] (back goes up); a failure shows in a snackbar.
 */
abstract class BaseStateViewFragment<VIEW_MODEL : BaseViewModel<VIEW_STATE, *>, VIEW_STATE : Any> : Fragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    abstract val viewModel: VIEW_MODEL

    abstract fun getDestinationMapper(): GlobalDestinationMapper

    open fun renderViewState(viewState: VIEW_STATE) = Unit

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
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.errors.observe(viewLifecycleOwner) {
            Snackbar.make(view, R.string.error_unable_to_parse_error_message, Snackbar.LENGTH_LONG).show()
        }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To ->
                    getDestinationMapper().map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }
}
