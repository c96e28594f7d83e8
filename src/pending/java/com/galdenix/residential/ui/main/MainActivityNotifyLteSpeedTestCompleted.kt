/*
 * Callback that takes a bottom notification bar, asks the latest speed test result view model to
 * navigate to the LTE speed test destination, then dismisses that bar.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import speedtest.LteSpeedTestDestination

internal class MainActivityNotifyLteSpeedTestCompleted(
    private val activity: MainActivity
) : (BottomNotificationBar) -> Unit {

    override fun invoke(notificationBar: BottomNotificationBar) {
        activity.latestSpeedTestResultViewModel.navigate(LteSpeedTestDestination)
        notificationBar.dismiss()
    }
}
