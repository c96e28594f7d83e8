package nodesettings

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
import ck.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import mappers.DestinationMapper
import mvi.DialogCommand

/**
 * Base of the screens that name their layout by [getLayout] (the pods list): the app's component
 * fills the screen and makes its view model; it renders each state and dialog command, shows the
 * view model's messages and errors, and follows its navigation through [destinationMapper].
 * (Its own Fragment: `getLayout()` would clash on the JVM with mvvm.BaseFragment's `layout`.)
 */
abstract class BaseFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, DialogCommand>> : Fragment() {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract val viewModel: VIEW_MODEL

    abstract var destinationMapper: DestinationMapper

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.commands.observe(viewLifecycleOwner) { renderDialog(it) }
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            Snackbar.make(view, com.zenlafen.plume.iguana.R.string.error_unable_to_parse_error_message, Snackbar.LENGTH_LONG).show()
        }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(findNavController())
        }
    }

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun renderDialog(dialogCommand: DialogCommand) = Unit
}
