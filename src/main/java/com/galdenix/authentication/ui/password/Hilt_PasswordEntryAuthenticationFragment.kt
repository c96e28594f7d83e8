package com.galdenix.authentication.ui.password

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
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.GlobalDestinationMapper
import presentation.DialogCommand
import presentation.ViewState

/**
 * The password screen's base (in place of the generated one): the app's component fills its
 * injected fields and makes its view model; it shows the layout on its background colour, hands
 * the view model's states and dialog commands to the screen and follows its navigation.
 */
abstract class Hilt_PasswordEntryAuthenticationFragment : Fragment() {

    abstract val viewModel: BaseViewModel<out ViewState, out DialogCommand>

    abstract val layoutResId: Int

    abstract val colorResId: Int

    abstract fun getDestinationMapper(): GlobalDestinationMapper

    open fun onDialogCommand(dialogCommand: DialogCommand) = Unit

    open fun onViewStateChanged(viewState: ViewState) = Unit

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutResId, container, false).apply {
            setBackgroundColor(ContextCompat.getColor(context, colorResId))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { onViewStateChanged(it) }
        viewModel.commands.observe(viewLifecycleOwner) { onDialogCommand(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is BaseViewModel.NavigationCommand.To -> getDestinationMapper().map(command.destination).navigate(findNavController())
                BaseViewModel.NavigationCommand.Back -> findNavController().popBackStack()
            }
        }
    }
}
