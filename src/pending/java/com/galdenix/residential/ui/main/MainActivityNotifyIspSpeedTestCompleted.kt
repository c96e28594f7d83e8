/*
 * Callback that takes a bottom notification bar, asks the latest speed test result view model to
 * navigate to the ISP speed test destination, then dismisses that bar.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.bottomnotification.BottomNotificationBar
import speedtest.IspSpeedTestDestination

internal class MainActivityNotifyIspSpeedTestCompleted(
    private val activity: MainActivity
) : (BottomNotificationBar) -> Unit {

    override fun invoke(notificationBar: BottomNotificationBar) {
        activity.latestSpeedTestResultViewModel.navigate(IspSpeedTestDestination)
        notificationBar.dismiss()
    }
}
