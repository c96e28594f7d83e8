/*
 * Adds state rendering to the base's navigation: once the base observes destinations, this also
 * observes the view model's states on the view's lifecycle and passes each one to renderViewState.
 */
package base

import android.os.Bundle
import android.view.View
import destination.DestinationMapper
import viewmodel.BaseViewModel

/** A [BaseViewModelFragment] that also renders each state of its view model. */
abstract class BaseViewStateFragment<VIEW_MODEL : BaseViewModel<VIEW_STATE, *>, VIEW_STATE : Any> :
    BaseViewModelFragment<VIEW_MODEL, DestinationMapper>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
    }

    abstract fun renderViewState(viewState: VIEW_STATE)
}
