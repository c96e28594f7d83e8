package superpod

import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner

/** The gateway pod wait's screen, as its presenter sees it. */
interface WaitForSuperpodView {
    fun onPodsNotReady()
    fun navigateForward()
    fun setApiLoading(isLoading: Boolean)
    fun showPodsRemaining(remaining: Int)
    fun navigateToNext()
    fun updateSpinnerStatus(state: ExitOnboardingSpinner.OnboardingState)
    fun setNextButtonEnabled(enabled: Boolean)
}
