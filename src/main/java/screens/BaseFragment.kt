package screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.DestinationMapper

/**
 * Base of the settings screens on a view model: the app's component fills the screen when it
 * attaches and makes its view models; it inflates [layout], colours the status bar with
 * [statusBarColor] and follows the view model's navigation through [destinationMapper].
 */
abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    abstract val viewModel: BaseViewModel<*, *>

    abstract var destinationMapper: DestinationMapper

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(findNavController())
        }
        // The view model's dialog commands reach the screen.
        viewModel.commands.observe(viewLifecycleOwner) { command ->
            (command as? presentation.DialogCommand)?.let { renderDialog(it) }
        }
    }

    /** Shows what a dialog command of the view model asks for. */
    open fun renderDialog(dialogCommand: presentation.DialogCommand) = Unit

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
    }
}
