/*
 * Declares the calls the home screen's presenter makes on the screen, grouped into the network
 * picture with its footer, the alert sheet, Wi-Fi motion, dialogs and messages, the side drawer,
 * and navigation. Nearly every call pushes state into the screen and returns nothing.
 * isOverlayShown and isOptimizationDialogVisible are the only ones that answer back, so the
 * presenter can ask what the screen shows before it acts. Moving on happens either through the
 * named open methods, through openDeepLink with a string, or through navigateTo with
 * NavDirections.
 */
package homescreen

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import badge.Badge
import com.zenlafen.plume.domain.entity.alert.AlertCard
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.NetworkStatus
import com.zenlafen.plume.domain.entity.summary.SummaryResponse

/** What the home screen's presenter asks of the screen. */
interface HomeScreenView {

    // The network picture, its status panel and the footer's badges.
    fun showHomeNetwork(animate: Boolean)
    fun showResidentialGateway(isResidentialGateway: Boolean)
    /**
     * The status is nullable, so an implementation must cope with having none.
     */
    fun showNetworkStatus(status: NetworkStatus?)
    /**
     * The list is nullable and mutable. connectedCount is passed on its own, and nothing here ties
     * it to the list's size.
     */
    fun showDeviceStats(devices: MutableList<DeviceUiModel>?, connectedCount: Int)
    fun showBadges(visible: Boolean, badgeList: List<Badge>)
    fun showFooterLoading()
    fun hideFooterLoading()
    fun refreshFooter()
    fun refreshStatus()
    fun refreshMenu()
    fun setFeatureBadgeOpen(open: Boolean)
    fun isOverlayShown(): Boolean
    fun onHomeLoaded(loaded: Boolean)
    fun setupPulsingNodeClick()
    fun startExitAnimation()
    fun deactivate()

    // The alert sheet.
    fun showConnectionState(connectionState: SummaryResponse.ConnectionState)
    fun showAlert(alertCard: AlertCard)
    fun removeAlert(alertCard: AlertCard)
    fun clearAlerts()
    fun showAlertSheet(count: Int)
    fun dismissAlertSheet()

    // Wi-Fi motion.
    fun setMeldaRoVisible(visible: Boolean)
    fun showMeldaRoLevel(level: Float)
    fun showMeldaRoOff()
    fun showMeldaRoDialog()

    // Dialogs and messages.
    fun showOptimizationDialog()
    fun dismissOptimizationDialog()
    fun isOptimizationDialogVisible(): Boolean
    fun showSmartThingsDialog()
    fun checkFeaturePermissions()
    fun showToast(@StringRes messageRes: Int)
    /**
     * Every argument is nullable, so an implementation must handle each one being absent.
     */
    fun pridaLor(networkName: String?, details: String?, password: String?, link: String?)

    // The side drawer's items.
    fun setEmailItemEnabled(enabled: Boolean)
    fun setSecurityItemEnabled(enabled: Boolean)
    fun setAccountItemEnabled(enabled: Boolean)
    fun openNavDrawer()

    // Where the screen goes on.
    fun openNetwork()
    fun openPods()
    fun openDashboard(fromOnboarding: Boolean)
    fun openFeature(enabled: Boolean)
    fun openEnablement()
    fun openDeepLink(deepLink: String)
    fun navigateTo(directions: NavDirections)
}
