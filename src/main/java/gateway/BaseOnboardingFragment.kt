package gateway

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
import app.AppComponentHolder
import mo0.FragmentInjector
import resources.ResourceProvider

/**
 * Base of the gateway onboarding's screens: has the app's component fill the screen before it
 * attaches, inflates [layout], and gives it the partner's texts, the analytics and navigation;
 * the main screen hands it Back first ([onBackPressed]).
 */
abstract class BaseOnboardingFragment : Fragment(), j10.BackPressAware {

    @get:LayoutRes
    abstract val layout: Int

    val resourceProvider: ResourceProvider
        get() = AppComponentHolder.appComponent().resourceProvider

    val analyticsTracker: AnalyticsManager
        get() = AppComponentHolder.appComponent().analyticsManager

    /** The partner's texts (as [resourceProvider]). */
    fun resourceProvider(): ResourceProvider = resourceProvider

    /** The analytics (as [analyticsTracker]). */
    fun analytics(): AnalyticsManager = analyticsTracker

    /** Back, before the app goes back: true when the screen took it. */
    open fun onBackPressed(): Boolean = false

    override fun consumeBackPress(): Boolean = onBackPressed()

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
