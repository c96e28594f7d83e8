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
 * attaches, inflates [layout], and gives it the partner's texts, the analytics and navigation.
 */
abstract class BaseOnboardingFragment : Fragment() {

    @get:LayoutRes
    abstract val layout: Int

    val resourceProvider: ResourceProvider
        get() = AppComponentHolder.appComponent().resourceProvider

    val analyticsTracker: AnalyticsManager
        get() = AppComponentHolder.appComponent().analyticsManager

    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
