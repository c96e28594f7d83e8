/*
 * Lists the calls the presenter makes on its screen: drawing each part of a loaded device,
 * messages and errors, navigation, and a few queries. The presenter drives most of it from one
 * load, calling setDevice, renderDevice and the section methods in turn. It subscribes to
 * freezeChanges while the screen is resumed.
 */
package devicedetails

import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.security.SecurityPolicy
import io.reactivex.Observable
import menu.DeviceActionsMenu

/** What the device details' presenter asks of its screen. */
interface DeviceDetailsView {
    fun onRefresh()
    fun setDevice(device: DeviceUiModel)
    fun renderDevice(device: DeviceUiModel)
    fun renderDeviceAppTime(device: DeviceUiModel)
    /**
     * Each emission makes the presenter reload the device; an error is passed back to showError.
     */
    fun freezeChanges(): Observable<Freeze>
    fun showRandomMac(educationWebLink: String)
    fun showPasswordInfo(deviceGraphAndFacade: DeviceGraphAndFacade)
    fun showError(throwable: Throwable)
    fun showDeviceActions(device: DeviceUiModel): Observable<DeviceActionsMenu.Action>
    fun showUpdatedMessage()
    fun showUpdateFailedMessage()
    fun showQuarantined()
    fun hideAssignedPerson()
    fun showBottomSheetMessage(@StringRes messageRes: Int)
    /**
     * Receives DeviceDetailsViewModel.DefaultCommand when the user asks to rename.
     */
    fun onDialogCommand(dialogCommand: mvi.BusinessUnitSelectNavigation)
    fun showConsumptionDivider()
    fun showRoomInfo(room: String?, isAssigned: Boolean)
    fun showAssignedPerson(assignedName: String)
    fun showLeafToRoot(device: DeviceUiModel)
    /**
     * Takes a string resource id that names the zone, not the text itself.
     */
    fun showPasswordInUse(@StringRes accessZoneDisplayName: Int)
    fun navigateUp()
    fun loadAppTime()
    fun setPrivacyMode(enable: Boolean)
    fun checkAccess()
    fun showAdBlocking(securityPolicy: SecurityPolicy, id: String, showLimitAccessSettings: Boolean)
    fun showSecurityPolicy(securityPolicy: SecurityPolicy, id: String, showLimitAccessSettings: Boolean)
    fun showFreezeWidget(show: Boolean)
    fun openFqdnDetails(mac: String, fqdn: String)
    /**
     * The flag is true when the device has a non-empty leafToRoot.
     */
    fun showConnectedTo(networkName: String, isConnectedViaNode: Boolean)
    fun setAppTimeCallback(device: DeviceUiModel)
    fun showTimeoutWidget(show: Boolean)
    fun isFreezeDialogShowing(): Boolean
    fun closeScreen()
    fun setVisibilityOfDataConsumption(device: DeviceUiModel)
}
