package base

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import viewstate.BaseViewStateFragment

/**
 * Base of the screens that take their view model from `by viewModels()` and their other members
 * from the app's component: the component fills the screen when it attaches, and makes its view
 * models.
 */
abstract class BaseFragment<VIEW_STATE : Any, DIALOG_COMMAND : Any> : BaseViewStateFragment<VIEW_STATE, DIALOG_COMMAND>() {

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory
}
