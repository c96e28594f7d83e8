package com.galdenix.outsidehomeprotection.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import navigation.GlobalDestinationMapper
import navigationext.FragmentNavigation

/**
 * A screen of the onboarding that shows its layout and follows its view model's navigation through
 * [destinationMapper]. The app's component fills its injected fields when it attaches and makes its
 * view model.
 */
abstract class BaseViewModelFragment<VIEW_STATE : Any, COMMAND : Any> : Fragment() {

    abstract val layoutId: Int

    abstract val destinationMapper: GlobalDestinationMapper

    abstract val viewModel: BaseViewModel<VIEW_STATE, COMMAND>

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
        viewModel.navigationCommands.observe(viewLifecycleOwner) { command ->
            destinationMapper.toUiDestination(command).navigate(FragmentNavigation.navController(this))
        }
    }
}
