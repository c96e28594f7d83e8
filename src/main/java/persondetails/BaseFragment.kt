package persondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.AppComponentHolder
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.iguana.R
import ky.ErrorKind
import viewmodel.BaseViewModel

/**
 * Base of the person's screen: it inflates [layout], has its view model made by the app's
 * component, renders each state of [provideViewModel] and shows a failed call with a retry that
 * runs [onRefresh]. [analyticsManager] is filled by the component when the screen injects itself.
 */
abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    lateinit var analyticsManager: AnalyticsManager

    /** The scope of the screen's use cases: they stop when the screen is destroyed. */
    val screenScope: kotlinx.coroutines.CoroutineScope
        get() = lifecycleScope

    abstract fun provideViewModel(): BaseViewModel<PersonViewState, mvi.BusinessUnitSelectNavigation>

    abstract fun renderState(viewState: PersonViewState)

    /** The screen's data is asked for again. */
    open fun onRefresh() = Unit

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = provideViewModel()
        viewModel.viewState.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.events.observe(viewLifecycleOwner) { command ->
            val message = if (command.errorKind == ErrorKind.ConnectionError) R.string.connection_error_description else R.string.error_unable_to_parse_error_message
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(R.string.retry) { onRefresh() }.show()
        }
    }

    fun analytics(): AnalyticsManager = analyticsManager

    fun resourceProvider(): ScreenResources = ScreenResources()

    fun navigateTo(directions: NavDirections) = findNavController().navigate(directions)

    /** A failed call of the screen's presenter, told in a snackbar. */
    open fun handleError(throwable: Throwable?) {
        val view = view ?: return
        Snackbar.make(view, throwable?.message ?: getString(R.string.error_unable_to_parse_error_message), Snackbar.LENGTH_LONG).show()
    }

    /** The screen's colours. */
    inner class ScreenResources {
        fun color(colorId: Int): Int = ContextCompat.getColor(requireContext(), colorId)
    }
}
