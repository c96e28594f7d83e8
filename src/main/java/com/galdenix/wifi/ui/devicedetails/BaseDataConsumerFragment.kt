/*
 * Base for fragments that inflate a fixed layout and mirror a BaseViewModel. The app component
 * injects fields on attach and supplies the view model factory, and state and navigation are
 * observed once the view exists.
 */
package com.galdenix.wifi.ui.devicedetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.GlobalDestinationMapper

/**
 * A screen that shows what its view model holds: the app's component fills its injected fields and
 * makes its view model; each state goes to [render], navigation requests to [destinationMapper].
 */
abstract class BaseDataConsumerFragment<VM : BaseViewModel<VS, *>, VS : Any> : Fragment() {

    abstract val viewModel: VM

    abstract var destinationMapper: GlobalDestinationMapper

    abstract val layoutId: Int

    abstract fun render(viewState: VS)

    /**
     * Makes view models created through the fragment's default factory come from the app
     * component's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are already set for every
        // later lifecycle step.
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed and are added again when it is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To -> destinationMapper.map(command.destination).navigate(findNavController())
                // Back pops one entry off the navigation back stack, while To is first turned into
                // a destination by the subclass's mapper.
                BaseViewModel.NavigationCommand.Back -> findNavController().popBackStack()
            }
        }
    }
}
