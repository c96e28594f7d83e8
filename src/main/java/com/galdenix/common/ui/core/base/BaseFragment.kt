package com.galdenix.common.ui.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import destination.DestinationMapper
import kotlin.reflect.KFunction

/**
 * Base of the advanced onboarding screens: its view model [VIEW_MODEL] is made by the app's
 * component; it inflates [layout], renders each state and each command ([COMMAND]) the view model
 * sends, shows failures, follows the view model's navigation through [destinationMapper] and hands
 * the results that child dialogs send under a key of [childFragmentManagerResultListeners] to that
 * key's function (which takes the result's Bundle).
 */
abstract class BaseFragment<VIEW_STATE : Any, COMMAND : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, COMMAND>> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val viewModel: VIEW_MODEL

    abstract var destinationMapper: DestinationMapper

    open val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = emptyMap()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        for ((requestKey, listener) in childFragmentManagerResultListeners) {
            @Suppress("UNCHECKED_CAST")
            val onResult = listener as (Bundle) -> Unit
            childFragmentManager.setFragmentResultListener(requestKey, this) { _, result -> onResult(result) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.commands.observe(viewLifecycleOwner) { renderDialog(it) }
        viewModel.errors.observe(viewLifecycleOwner) { renderError(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To -> destinationMapper.map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
        viewModel.onFragmentViewCreated()
    }

    override fun onDestroyView() {
        viewModel.onFragmentDestroyView()
        super.onDestroyView()
    }

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun renderDialog(dialogCommand: COMMAND) = Unit

    /** Tells the user that the last action failed: for want of a connection, or otherwise. */
    open fun renderError(exception: PresentationException) {
        val message = if (exception is NoInternetPresentationException) {
            R.string.error_no_internet_connection
        } else {
            R.string.error_unable_to_parse_error_message
        }
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
