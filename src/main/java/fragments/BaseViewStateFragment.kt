package fragments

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
import navigation.DestinationMapper
import presentation.DialogCommand
import viewmodel.BaseViewModel

/**
 * Base of the screens whose view model keeps their state: the app's component fills the screen
 * and makes its view model; it inflates [layout] (drawn under the status bar when
 * [showContentBehindStatusBar]), renders each state and dialog command, and takes the flow where
 * the view model sends it through [destinationMapper].
 */
abstract class BaseViewStateFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, *>> : Fragment() {

    abstract var destinationMapper: DestinationMapper

    @get:LayoutRes
    abstract val layout: Int

    open val showContentBehindStatusBar: Boolean = false

    /** What each child dialog's result (by its key) is handed to. */
    open val childFragmentManagerResultListeners: Map<String, kotlin.reflect.KFunction<Unit>> = emptyMap()

    abstract val viewModel: VIEW_MODEL

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false).apply { fitsSystemWindows = !showContentBehindStatusBar }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        childFragmentManagerResultListeners.forEach { (key, listener) ->
            @Suppress("UNCHECKED_CAST")
            childFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, result -> (listener as (Bundle) -> Unit)(result) }
        }
        viewModel.observeWiFiPassword()
        viewModel.events.observe(viewLifecycleOwner) { command -> if (command is DialogCommand) renderDialog(command) }
        viewModel.destinations.observe(viewLifecycleOwner) { destination ->
            destinationMapper.map(destination).navigate(findNavController())
        }
    }

    open fun renderViewState(viewState: VIEW_STATE) = Unit

    open fun renderDialog(dialogCommand: DialogCommand) = Unit
}
