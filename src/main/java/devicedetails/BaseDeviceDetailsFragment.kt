package devicedetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.AppComponentHolder
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import mo0.FragmentInjector
import viewmodel.BaseViewModel

/**
 * Base of the device details: filled by the app's component when it attaches, its view model made
 * by the component's factory; it hands each state to [onViewStateChanged], Back to [onBackPressed],
 * and follows the view model's navigation.
 */
abstract class BaseDeviceDetailsFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, mvi.BusinessUnitSelectNavigation>> :
    j10.BaseFragment<VIEW_STATE, mvi.BusinessUnitSelectNavigation>() {

    abstract override val viewModel: VIEW_MODEL

    val analyticsTracker: AnalyticsManager
        get() = tracker

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event is ky.NavigationEvent.Navigate) navigate(event.getDirections()) else findNavController().navigateUp()
        }
    }

    abstract fun onViewStateChanged(viewState: VIEW_STATE)

    override fun renderViewState(viewState: VIEW_STATE) = onViewStateChanged(viewState)

    /** True when the screen has taken Back. */
    open fun onBackPressed(): Boolean = false

    override fun handleBackPress(): Boolean = onBackPressed()

    fun getNavController(): NavController = findNavController()

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    fun showErrorSnack(throwable: Throwable) {
        view?.let { Snackbar.make(it, throwable.message ?: getString(R.string.update_failed), Snackbar.LENGTH_LONG).show() }
    }
}
