package onboarding

import android.content.Context
import androidx.annotation.StringRes
import analytics.AnalyticsManager
import app.AppComponentHolder
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

/**
 * Base of the ISP onboarding screens: the view-model screen of j10 that the app's component fills
 * when it attaches, whose Back may run the screen's [backAction] instead of leaving it.
 */
abstract class BaseFragment<VIEW_STATE : Any> : j10.BaseFragment<VIEW_STATE, Unit>() {

    /** Run on Back instead of going back, when the screen gives one. */
    open val backAction: (() -> Unit)? = null

    /** The analytics of the screen, as [tracker]. */
    val analyticsTracker: AnalyticsManager
        get() = tracker

    /** Whether the screen stands for the welcome shown once; the base shows none by itself. */
    open fun isWelcomeFlagSet(): Boolean = false

    override fun onAttach(context: Context) {
        AppComponentHolder.appComponent().inject(this)
        super.onAttach(context)
    }

    override fun handleBackPress(): Boolean {
        val action = backAction ?: return false
        action()
        return true
    }

    /** Tells the user [messageRes], under [title] when there is one. */
    fun showMessage(title: String?, @StringRes messageRes: Int) {
        BlurredDialogFragment.create(title, getString(messageRes), getString(R.string.ok))
            .show(childFragmentManager, "message")
    }
}
