/*
 * Turns network connectivity states into UI actions on the activity. Retry hides the offline
 * notification bar. Offline shows that bar with the dismissibility the state carries. ContactUs
 * maps the state's presentation to a launcher and starts it from the activity.
 */
package com.galdenix.residential.ui.main

import com.galdenix.wifi.presentation.node.NetworkConnectivityState

internal class MainActivityObserveNetworkConnectivity(
    private val activity: MainActivity
) : (NetworkConnectivityState) -> Unit {

    override fun invoke(networkConnectivityState: NetworkConnectivityState) {
        when (networkConnectivityState) {
            NetworkConnectivityState.Retry -> {
                activity.networkOfflineNotificationBar.dismiss()
            }
            is NetworkConnectivityState.Offline -> {
                activity.networkOfflineNotificationBar.apply {
                    // The flag is copied from the current Offline state before show is called, so
                    // each state can set it differently.
                    isDismissible = networkConnectivityState.isDismissible
                    // requireView throws if the nav host fragment has no view yet, so an Offline
                    // state must only arrive once that view exists.
                    show(
                        activity.navHostFragment.requireView(),
                        activity.anchorView,
                        activity::onNetworkOfflineNotificationClick,
                        activity::onNetworkOfflineNotificationDismissChecked
                    )
                }
            }
            is NetworkConnectivityState.ContactUs -> {
                val launcher =
                    activity.contactUsPresentationToUiMapper.map(networkConnectivityState.presentation)
                launcher.launch(activity)
            }
        }
    }
}
