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
import destination.DestinationMapper
import viewmodel.BaseViewModel

/**
 * Base of the screens whose view model is a [BaseViewModel]: the app's component fills the
 * screen and makes its view model; it inflates [layout] and takes the flow where the view
 * model sends it through [destinationMapper].
 */
abstract class BaseViewModelFragment<VIEW_MODEL : BaseViewModel<*, *>, DESTINATION_MAPPER : DestinationMapper> : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val viewModel: VIEW_MODEL

    abstract val destinationMapper: DESTINATION_MAPPER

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
        viewModel.destinations.observe(viewLifecycleOwner) { destination ->
            destinationMapper.map(destination).navigate(findNavController())
        }
    }
}
