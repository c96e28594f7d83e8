package homescreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.AppComponentHolder
import logging.AppLog
import viewmodel.BaseViewModel

/**
 * Base of the home screen: it inflates [layout], colours the status bar, renders each state of
 * the screen's [viewModel] and lets the screen take Back ([handleBackPressed]). The app's
 * component fills the screen when it attaches and makes its view models; a [isModal] screen keeps
 * the side drawer closed.
 */
abstract class BaseFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE, *>> : Fragment(), j10.BackPressAware {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    /** A modal screen locks the side drawer while it shows. */
    open var isModal: Boolean = false

    lateinit var analyticsManager: AnalyticsManager

    abstract fun viewModel(): VIEW_MODEL

    abstract fun render(viewState: VIEW_STATE)

    fun analytics(): AnalyticsManager = analyticsManager

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel().viewState.observe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        if (isModal) ti0.FragmentNavigator.mainViewModel(this).navDrawerView.lockDrawer()
    }

    /** Back on the screen, before the host goes back: true when the screen has taken it. */
    open fun handleBackPressed(): Boolean = false

    override fun consumeBackPress(): Boolean = handleBackPressed()

    /** Follows [directions] from the graph that holds this screen. */
    fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /** Logs a failure that the user is not told about. */
    fun logError(message: String?) {
        AppLog.logErrorMessage(message)
    }
}
