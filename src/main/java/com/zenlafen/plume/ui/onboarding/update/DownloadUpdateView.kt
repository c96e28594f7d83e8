package com.zenlafen.plume.ui.onboarding.update

import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner

/** The firmware download step's screen, as its presenter sees it. */
interface DownloadUpdateView {
    fun navigateToHome()
    fun setNextEnabled(isEnabled: Boolean)
    fun setOnboardingStatus(status: ExitOnboardingSpinner.OnboardingState)
    fun navigateTo(actionResId: Int)
}
