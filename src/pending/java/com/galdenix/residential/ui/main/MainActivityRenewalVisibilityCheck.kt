/*
 * Visibility check for the renew membership view. When the bar should display, it posts the
 * activity's reset task after the given delay. It always returns isRefreshPending.
 */
package com.galdenix.residential.ui.main

internal class MainActivityRenewalVisibilityCheck(
    private val activity: MainActivity
) : (Boolean, Long) -> Boolean {

    override fun invoke(shouldDisplayBar: Boolean, delay: Long): Boolean {
        if (shouldDisplayBar) {
            activity.renewMembershipView.postDelayed(activity.visibilityResetTask, delay)
        }
        return activity.isRefreshPending
    }
}
