package splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import app.AppComponentHolder
import resources.ResourceProvider

/**
 * Base of the intro splash: shows the layout that the screen names, and has the app's component
 * fill the screen, its presenter, analytics and colours before it attaches.
 */
abstract class SplashBaseFragment : Fragment() {

    abstract val splashPresenter: SplashPresenter

    abstract val layout: Int

    lateinit var analyticsManager: AnalyticsManager

    lateinit var colorProvider: ResourceProvider

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)
}
