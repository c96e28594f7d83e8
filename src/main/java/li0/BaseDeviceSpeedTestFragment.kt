package li0

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import mo0.FragmentInjector

/**
 * Base of the speed test screen: filled by the app's component when it attaches, it
 * shows the layout that [getLayout] names and follows the screen's ways on.
 */
abstract class BaseDeviceSpeedTestFragment : Fragment() {

    lateinit var analyticsManager: AnalyticsManager

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    fun getAnalytics(): AnalyticsManager = analyticsManager

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
