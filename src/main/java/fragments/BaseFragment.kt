package fragments

import destination.DestinationMapper
import destinationmapper.BaseDestinationMapper

/**
 * Base of the screens that draw their view model's state in [renderState]; navigation requests of
 * the view model go through the app's destination mapper.
 */
abstract class BaseFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : base.BaseFragment<VIEW_STATE, DIALOG_COMMAND>() {

    override val destinationMapper: DestinationMapper = BaseDestinationMapper()

    override fun renderViewState(viewState: VIEW_STATE) = renderState(viewState)

    open fun renderState(viewState: VIEW_STATE) = Unit
}
