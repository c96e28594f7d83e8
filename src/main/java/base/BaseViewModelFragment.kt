package base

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
import destination.DestinationMapper

/**
 * Part F (WPA3 screens): base of the screens that only follow their [ck.BaseViewModel]'s navigation:
 * the app's component fills the screen and makes its view model; it inflates [layout] and leads
 * where the view model asks through [destinationMapper] (or back).
 */
abstract class BaseViewModelFragment<VIEW_MODEL : ck.BaseViewModel<*, *>, MAPPER : DestinationMapper> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val viewModel: VIEW_MODEL

    abstract val destinationMapper: MAPPER

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavigationCommand.To -> destinationMapper.map(command.destination).navigate(findNavController())
                NavigationCommand.Back -> findNavController().navigateUp()
            }
        }
    }
}
