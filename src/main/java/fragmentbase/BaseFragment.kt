package fragmentbase

import android.os.Bundle
import android.view.View
import ti0.FragmentNavigator

/**
 * The base of the screens that show a view model's state (j10's) for the screens that let their
 * view model navigate: it carries out the view model's navigation while the view lives. A screen
 * without a back button of its own sets [showBackButton] to false.
 */
abstract class BaseFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : j10.BaseFragment<VIEW_STATE, DIALOG_COMMAND>() {

    open var showBackButton: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentNavigator.bind(this)
    }
}
