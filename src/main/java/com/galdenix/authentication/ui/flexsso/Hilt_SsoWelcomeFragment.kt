package com.galdenix.authentication.ui.flexsso

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.AppComponentHolder
import app.navigation.destination.DestinationMapper
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.zenlafen.plume.iguana.R

/**
 * The SSO welcome screen's base (in place of the generated one): the app's component fills its
 * injected fields and makes its view model; it shows [layoutId] (with its toolbar, going back,
 * when [hasToolbar]) and follows the view model's navigation through [destinationMapper].
 */
abstract class Hilt_SsoWelcomeFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : Fragment() {

    abstract val viewModel: BaseViewModel<VIEW_STATE, DIALOG_COMMAND>

    abstract val layoutId: Int

    open val hasToolbar: Boolean = false

    abstract val destinationMapper: DestinationMapper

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
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            isVisible = hasToolbar
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(findNavController())
        }
    }
}
