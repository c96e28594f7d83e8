/*
 * Gives the suspicious-activity screen its lifecycle wiring in a set order: onAttach fills the
 * injected fields, onCreate registers the child result listeners, onCreateView inflates the
 * layout, and onViewCreated subscribes to the view model's four streams. Subclasses supply the
 * layout, view model and destination mapper, and may override the two render hooks, which do
 * nothing by default.
 */
package com.galdenix.residential.ui.quarantine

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
import base.DialogCommand
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import destination.DestinationMapper
import kotlin.reflect.KFunction

/**
 * Base of the suspicious-activity screen (in place of the generated one): the app's component
 * fills the screen and makes its view model; it inflates [layoutResId], renders each state and
 * dialog command, shows failures, follows the view model's navigation through [getDestination],
 * and hands child dialogs' results under a key of [childFragmentManagerResultListeners] to that
 * key's function (which takes the result's Bundle).
 */
abstract class Hilt_SuspiciousActivityFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, *>> : Fragment() {

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract val viewModel: VIEW_MODEL

    /**
     * Each function must accept exactly one Bundle, because onCreate casts it without a check, so
     * a function of another shape fails only when its result arrives.
     */
    open val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = emptyMap()

    abstract fun getDestination(): DestinationMapper

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun handleDialogCommand(dialogCommand: DialogCommand) = Unit

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are set before any later callback
        // reads them.
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each listener is registered once per fragment, with the fragment itself as owner, so it
        // outlives view recreation and is removed when the fragment is destroyed.
        for ((requestKey, listener) in childFragmentManagerResultListeners) {
            @Suppress("UNCHECKED_CAST")
            val onResult = listener as (Bundle) -> Unit
            childFragmentManager.setFragmentResultListener(requestKey, this) { _, result -> onResult(result) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        // Commands that are not a DialogCommand are ignored.
        viewModel.commands.observe(viewLifecycleOwner) { command -> (command as? DialogCommand)?.let(::handleDialogCommand) }
        viewModel.errors.observe(viewLifecycleOwner) {
            // The error itself is not read, so every error shows the same long snackbar.
            Snackbar.make(view, R.string.error_unable_to_parse_error_message, Snackbar.LENGTH_LONG).show()
        }
        // The mapper is asked anew for each To command, while Back pops one entry with navigateUp.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To -> getDestination().map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }
}
