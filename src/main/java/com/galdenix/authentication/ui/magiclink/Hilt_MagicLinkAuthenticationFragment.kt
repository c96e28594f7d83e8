/*
 * Base fragment that connects a BaseViewModel to its screen in lifecycle order. onAttach injects
 * through the app component before anything else runs. onCreateView inflates the layout and paints
 * its background. onViewCreated subscribes the render hooks, the error snackbar and navigation to
 * the view model's live data. Subclasses provide the view model, layout, colour and mapper, and
 * override only the hooks they need.
 */
package com.galdenix.authentication.ui.magiclink

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper

/**
 * The magic-link screen's base (in place of the generated one): the app's component fills its
 * injected fields and makes its view model; it shows [layoutId] on [backgroundColorRes], hands the
 * view model's states and dialog commands to the screen, shows failures and follows the view
 * model's navigation through [destinationMapper].
 */
abstract class Hilt_MagicLinkAuthenticationFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : Fragment() {

    abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    abstract val layoutId: Int

    abstract val backgroundColorRes: Int

    abstract val destinationMapper: GlobalDestinationMapper

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun handleDialogCommand(dialogCommand: DIALOG_COMMAND) = Unit

    /**
     * Used when a view model is requested with this fragment as owner and no factory is passed, so
     * view models come from the app component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle code reads them.
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false).apply {
            setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is tied to viewLifecycleOwner. It stops when the view is destroyed and is
        // added again on recreation, so observers do not pile up after returning from the back
        // stack.
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.commands.observe(viewLifecycleOwner) { handleDialogCommand(it) }
        viewModel.errors.observe(viewLifecycleOwner) { renderError(it) }
        // Each navigation command is mapped to a destination and run on this fragment's
        // NavController.
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(findNavController())
        }
    }

    private fun renderError(exception: PresentationException) {
        // Only NoInternetPresentationException gets its own message. Every other
        // PresentationException shows the generic parse-error string.
        val message = if (exception is NoInternetPresentationException) {
            R.string.error_no_internet_connection
        } else {
            R.string.error_unable_to_parse_error_message
        }
        // view is null once the view is gone. In that case nothing is shown, rather than crashing.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
