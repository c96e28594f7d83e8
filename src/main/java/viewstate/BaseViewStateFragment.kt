/*
 * Draws a view model's screen through hook methods that subclasses override. The view is made in
 * onCreateView, and onViewCreated then subscribes to four view-model streams: state, dialog
 * commands, errors and navigation. The render hooks run on each value delivered to those
 * observers.
 */
package viewstate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import destination.DestinationMapper

/**
 * Base of the screens that draw a view model's state: it inflates [layout], renders each state and
 * each dialog command, shows errors, and carries out the view model's navigation through
 * [destinationMapper].
 */
abstract class BaseViewStateFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val destinationMapper: DestinationMapper

    abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and are made afresh with the next view instead of piling up.
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.commands.observe(viewLifecycleOwner) { renderDialog(it) }
        viewModel.errors.observe(viewLifecycleOwner) { renderError(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To ->
                    destinationMapper.map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }

    /**
     * Both render hooks do nothing unless a subclass overrides them.
     */
    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun renderDialog(dialogCommand: DIALOG_COMMAND) = Unit

    /** Tells the user that the last action failed: for want of a connection, or otherwise. */
    open fun renderError(exception: PresentationException) {
        // Any other exception gets the generic message, so an exception's own text is never shown.
        val message = if (exception is NoInternetPresentationException) {
            R.string.error_no_internet_connection
        } else {
            R.string.error_unable_to_parse_error_message
        }
        // Once the view is gone, view is null and no snackbar is shown.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }
}
