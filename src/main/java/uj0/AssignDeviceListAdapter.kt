package uj0

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import app.AppComponentHolder
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import j10.BackPressAware
import ky.NavigationEvent
import ky.ViewState
import mvi.BusinessUnitSelectNavigation
import ti0.FragmentNavigator
import viewmodel.BaseViewModel

/**
 * Base of the onboarding steps (under the short name their imports use): the app's component
 * fills the screen when it attaches and makes its view model; the screen renders each state,
 * carries out the view model's navigation, offers [createRetryAction] on a failed command, and
 * keeps the back press unless back navigation is enabled.
 */
abstract class AssignDeviceListAdapter : Fragment(), BackPressAware {

    @get:LayoutRes
    abstract val layout: Int

    abstract val viewModel: BaseViewModel<out ViewState, out Any>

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
        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.events.observe(viewLifecycleOwner) { command ->
            if ((command as? BusinessUnitSelectNavigation)?.errorKind != null) showRetry()
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NavigationEvent.Navigate -> navigate(event.getDirections())
                NavigationEvent.Back -> FragmentNavigator.navigateBack(this)
            }
        }
    }

    open fun renderViewState(viewState: ViewState) = Unit

    /** Whether the system's back leaves this step. */
    open fun isBackNavigationEnabled(): Boolean = true

    /** What "retry" does after a failed command. */
    open fun createRetryAction(): () -> Unit = {}

    /** Back on the screen: true when the screen has taken it. */
    open fun onBackPressed(): Boolean = !isBackNavigationEnabled()

    override fun consumeBackPress(): Boolean = onBackPressed()

    fun navigate(directions: NavDirections) = FragmentNavigator.navigate(this, directions)

    private fun showRetry() {
        val retry = createRetryAction()
        view?.let { Snackbar.make(it, R.string.generic_api_error_title, Snackbar.LENGTH_LONG).setAction(R.string.retry) { retry() }.show() }
    }
}
