package dr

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
import com.zenlafen.plume.iguana.R
import eo.QrCodeClaimViewState
import er.DestinationMapper
import ky.NavigationEvent
import presentation.DialogCommand
import viewmodel.BaseViewModel
import kotlin.reflect.KFunction

/**
 * Base of the node claim screens: the app's component fills the screen and makes its view model;
 * the screen renders the view model's state and commands, goes where it asks (through the
 * [destinationMapper]) and shows its failures in a dialog, whose OK runs [onAcceptErrorResult].
 * Results of the screen's own dialogs go to [childFragmentManagerResultListeners], by request code.
 */
abstract class BaseClaimFragment : Fragment() {

    @get:LayoutRes
    protected abstract val layout: Int

    abstract val viewModel: BaseViewModel<QrCodeClaimViewState, DialogCommand>

    abstract var destinationMapper: DestinationMapper

    /** Whether the screen draws under the status bar. */
    protected open val showContentBehindStatusBar: Boolean = false

    /** Each dialog result's handler (taking the result bundle), by the request code of its dialog. */
    protected open val childFragmentManagerResultListeners: Map<String, KFunction<Unit>> = emptyMap()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showContentBehindStatusBar) view.fitsSystemWindows = false
        (childFragmentManagerResultListeners + (ERROR_DIALOG_REQUEST_CODE to ::onErrorDialogResult)).forEach { (requestCode, handler) ->
            childFragmentManager.setFragmentResultListener(requestCode, viewLifecycleOwner) { _, bundle ->
                (handler as (Bundle) -> Unit)(bundle)
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.events.observe(viewLifecycleOwner) { renderDialog(it) }
        viewModel.destinations.observe(viewLifecycleOwner) { destinationMapper.map(it).navigate(findNavController()) }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.Navigate -> findNavController().navigate(event.getDirections())
                NavigationEvent.Back -> findNavController().popBackStack()
            }
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            hl.DialogFactory.newInstance(
                ERROR_DIALOG_REQUEST_CODE,
                getString(R.string.unknown_exception_dialog_title),
                getString(R.string.unknown_exception_dialog_description),
                getString(R.string.button_action_ok),
                cancelable = false
            ).show(childFragmentManager, ERROR_DIALOG_TAG)
        }
        viewModel.onAttach()
    }

    /** The user accepted a failure shown. */
    protected open fun onAcceptErrorResult() = Unit

    private fun onErrorDialogResult(bundle: Bundle) = onAcceptErrorResult()

    protected abstract fun renderDialog(dialogCommand: DialogCommand)

    protected open fun renderViewState(viewState: QrCodeClaimViewState) = Unit

    private companion object {
        const val ERROR_DIALOG_REQUEST_CODE = "CLAIM_ERROR_DIALOG_REQUEST_CODE"
        const val ERROR_DIALOG_TAG = "CLAIM_ERROR_DIALOG_TAG"
    }
}
