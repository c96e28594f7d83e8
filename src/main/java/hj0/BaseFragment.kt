package hj0

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import splash.BellBaseFragment

/**
 * Base of the home's presenter-driven states: an ISP screen base that colours the status bar,
 * lets the screen take Back ([handleBack], through the host's BackPressAware) and shows errors.
 */
abstract class BaseFragment : BellBaseFragment(), j10.BackPressAware {

    @ColorRes
    abstract fun getStatusBarColor(): Int

    /** Back on the screen, before the host goes back: true when the screen has taken it. */
    open fun handleBack(): Boolean = false

    override fun consumeBackPress(): Boolean = handleBack()

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), getStatusBarColor())
    }

    /** Tells the user that something failed, with [message] when there is one. */
    fun showErrorDialog(message: String?) {
        BlurredDialogFragment.newInstance(getString(R.string.offline_error_title), message, getString(R.string.ok))
            .show(childFragmentManager, "error")
    }
}
