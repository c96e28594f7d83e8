package cl0

import android.content.Context
import app.AppComponentHolder
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import command.DialogCommand
import viewstate.BaseViewStateFragment

/**
 * Base of the settings screens that draw one view model's state: the app's component fills the
 * screen (its view model among the rest) when it attaches; the state, errors and navigation are
 * drawn as in [BaseViewStateFragment].
 */
abstract class BaseFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, DialogCommand>> :
    BaseViewStateFragment<VIEW_STATE, DialogCommand>() {

    abstract override val viewModel: VIEW_MODEL

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }
}
