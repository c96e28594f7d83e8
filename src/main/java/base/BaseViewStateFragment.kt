package base

import android.os.Bundle
import android.view.View
import destination.DestinationMapper

/**
 * Part F (WPA3 screens): a [BaseViewModelFragment] that also draws each state of its view model in
 * [renderViewState].
 */
abstract class BaseViewStateFragment<VIEW_MODEL : ck.BaseViewModel<VIEW_STATE, *>, VIEW_STATE : Any> :
    BaseViewModelFragment<VIEW_MODEL, DestinationMapper>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
    }

    abstract fun renderViewState(viewState: VIEW_STATE)
}
