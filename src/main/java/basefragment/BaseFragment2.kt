package basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import app.AppComponentHolder

/**
 * Base of the onboarding screens that show their layout: colours the status bar as the screen
 * asks, and blocks Back where the screen does not allow it.
 */
abstract class BaseFragment2 : Fragment() {

    val analytics: AnalyticsManager
        get() = AppComponentHolder.appComponent().analyticsManager

    @LayoutRes
    abstract fun getLayout(): Int

    @ColorRes
    open fun getStatusBarColor(): Int = android.R.color.transparent

    open fun isBackEnabled(): Boolean = true

    /** True lets the screen's content run under the status bar. */
    open fun getStatusBarOverlay(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), getStatusBarColor())
        if (getStatusBarOverlay()) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (!isBackEnabled()) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        }
    }
}
