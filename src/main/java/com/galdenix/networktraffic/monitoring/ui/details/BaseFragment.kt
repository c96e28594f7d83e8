package com.galdenix.networktraffic.monitoring.ui.details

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
import destination.GlobalDestinationMapper
import presentation.DialogCommand
import presentation.ViewState
import uievent.UiEvent

/**
 * Base of the network traffic screens: the app's component fills the screen and makes its view
 * model; the screen renders the view model's state and commands and goes where it asks (through
 * [getDestinationMapper]); [dispatchEvent] hands a user event to [onEvent].
 */
abstract class BaseFragment<VM : BaseViewModel<out ViewState, out DialogCommand>> : Fragment() {

    @get:LayoutRes
    protected abstract val layoutId: Int

    abstract val viewModel: VM

    abstract fun getDestinationMapper(): GlobalDestinationMapper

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
        viewModel.commands.observe(viewLifecycleOwner) { renderDialog(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            getDestinationMapper().toUiDestination(it).navigate(findNavController())
        }
    }

    /** A user event of the screen's own views. */
    fun dispatchEvent(event: UiEvent) = onEvent(event)

    protected open fun renderDialog(dialogCommand: DialogCommand) = Unit

    protected open fun renderViewState(viewState: ViewState) = Unit

    protected open fun onEvent(event: UiEvent) = Unit
}
