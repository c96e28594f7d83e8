/*
 * Declares what the membership presenter asks of its screen: the header and idle state on start,
 * loading during the check, then the scan card, security warning, network watch or updating pods.
 */
package ek0

import androidx.annotation.StringRes
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner

/** The membership check's screen, as its presenter sees it. */
interface MembershipView {
    fun setHeaderText(@StringRes stringRes: Int, partnerName: String)
    fun showIdleState()
    fun showLoading()
    fun startNetworkWatch()
    fun showScanCard()
    fun setOnboardingState(state: ExitOnboardingSpinner.OnboardingState)
    fun showSecurityWarning()
    fun enableDoneButton()
    fun navigateToUpdatingPods()
}
