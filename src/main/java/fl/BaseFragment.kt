package fl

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
import com.galdenix.common.presentation.viewmodel.BaseViewModel.NavigationCommand
import y00.BaseDestinationMapper

/**
 * Base of the screens whose view model is a [ck.BaseViewModel]: the app's component fills the screen
 * and makes its view model; it inflates [layout], tells the view model that the screen is made
 * ([ck.BaseViewModel.onCreate]) and each time it starts ([ck.BaseViewModel.onStart]), renders each
 * state and follows the view model's navigation through [destinationMapper].
 */
abstract class BaseFragment<VIEW_STATE : Any, VIEW_MODEL : ck.BaseViewModel<VIEW_STATE, *>> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val viewModel: VIEW_MODEL

    abstract var destinationMapper: BaseDestinationMapper

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavigationCommand.To -> destinationMapper.map(command.destination).navigate(findNavController())
                NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }

    open fun renderViewState(viewState: VIEW_STATE) = Unit
}
