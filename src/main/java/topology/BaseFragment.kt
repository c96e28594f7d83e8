package topology

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.AppComponentHolder

/**
 * Base of the network picture: the app's component fills the screen when it attaches; it inflates
 * [layout], colours the status bar with [statusBarColor] and drops its own background unless
 * [isBackgroundVisible].
 */
abstract class BaseFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    @get:ColorRes
    open val statusBarColor: Int = android.R.color.transparent

    open fun isBackgroundVisible(): Boolean = true

    fun analyticsTracker(): AnalyticsManager = AppComponentHolder.appComponent().analyticsManager

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBackgroundVisible()) view.background = null
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
    }

    /** Follows [directions] from the graph that holds this screen. */
    fun navigate(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
