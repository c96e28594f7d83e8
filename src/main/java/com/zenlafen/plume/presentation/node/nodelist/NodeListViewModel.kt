/*
 * Drives the node list screen: it loads the WPA security mode, the Wi-Fi header data, the pod
 * list, the pod purchase offer and the guest network details through use cases, and folds each
 * result into one immutable NodeListState via copy. After refresh, two observers of the WPA mode
 * run side by side. One builds the Wi-Fi header and restarts the node and purchase loads. The
 * other fills the guest network fields, chaining the guest security flag, lanrotor details and a
 * device count only for Wpa2Wpa3 with guest security on. Password edits and the purgatory toggle
 * call use cases and then reload or patch the state, while navigation and dialogs go through the
 * base class, either directly or through NodeAction objects that call back into this class.
 */
package com.zenlafen.plume.presentation.node.nodelist

import android.content.res.Resources
import ck.BaseViewModel
import com.galdenix.wifi.domain.networkaccess.model.NetworkAccessIdDomainModel
import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.galdenix.wifi.domain.settings.location.model.DevicesCountRequestDomainModel
import com.galdenix.wifi.domain.settings.location.model.NetworkDetailsDomainModel
import com.galdenix.wifi.domain.settings.location.model.UpdateWiFiNetworkPurgatoryRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel
import com.zenlafen.plume.iguana.R
import ex.PodPurchaseTypeDomainModel
import fj.DomainException
import gj.UseCaseExecutor
import i80.GetWpaSecurityModeUseCase
import kotlinx.coroutines.CoroutineScope
import px.NetworkAccessState
import rj.DialogCommand
import rj0.NodeListState
import rx.DeletePasswordUseCase
import rx.GetWiFiDataUseCase
import sj0.OnlineDevicesCountDomainToPresentationMapper
import wx.GetIsBasicModeUseCase
import s70.GetNodesDetailsUseCase
import sj0.NodeDetailsDomainToUiMapper
import vz.WpaModeDomainToPresentationMapper
import hx.GetPodPurchaseTypeUseCase
import rz.PodPurchaseTypeDomainToPresentationMapper
import i80.GetIsWifiSecurityGuestDevicesEnabledUseCase
import f80.GetLanrotorNetworkDetailsUseCase
import f80.GetLimitedAccessMoreInfoLinkUseCase
import f80.GetNetworkAccessibleDevicesCountUseCase
import f80.UpdateWiFiNetworkPurgatoryUseCase
import gx.UpdatePasswordUseCase
import mj.ErrorLogger
import sj.GeneralDomainToPresentationExceptionMapper
import sz.NodeActionHandler
import sz.NodeAction
import xj.PresentationDestination
import tj0.EditHomeNetwork
import tj0.NavigateToNodeDetails
import tj0.UpdateGuestNetwork
import qz.BasicModeDisabled
import qz.ShowBasicMode
import vi0.toUpdateRequest
import nodesettings.NodeListViewState.WifiModeUi
import nodesettings.NodeListViewState.Zone
import purchase.PodPurchaseType
import wifisecurity.WpaMode

/**
 * Resources supply only the confirmation strings for password changes; the executor provider and
 * error logger go straight to BaseViewModel, and executor() runs every use case below.
 */
class NodeListViewModel(
    private val updatePasswordUseCase: UpdatePasswordUseCase,
    private val deletePasswordUseCase: DeletePasswordUseCase,
    private val getWiFiDataUseCase: GetWiFiDataUseCase,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val getNodesDetailsUseCase: GetNodesDetailsUseCase,
    private val nodeDetailsDomainToUiMapper: NodeDetailsDomainToUiMapper,
    private val getWpaSecurityModeUseCase: GetWpaSecurityModeUseCase,
    private val wpaModeDomainToPresentationMapper: WpaModeDomainToPresentationMapper,
    private val getPodPurchaseTypeUseCase: GetPodPurchaseTypeUseCase,
    private val podPurchaseTypeDomainToPresentationMapper: PodPurchaseTypeDomainToPresentationMapper,
    private val getIsWifiSecurityGuestDevicesEnabledUseCase: GetIsWifiSecurityGuestDevicesEnabledUseCase,
    private val getLanrotorNetworkDetailsUseCase: GetLanrotorNetworkDetailsUseCase,
    private val updateWiFiNetworkPurgatoryUseCase: UpdateWiFiNetworkPurgatoryUseCase,
    private val getLimitedAccessMoreInfoLinkUseCase: GetLimitedAccessMoreInfoLinkUseCase,
    private val generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
    private val onlineDevicesCountDomainToPresentationMapper: OnlineDevicesCountDomainToPresentationMapper,
    private val getNetworkAccessibleDevicesCountUseCase: GetNetworkAccessibleDevicesCountUseCase,
    private val resources: Resources,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
) : BaseViewModel<NodeListState, DialogCommand>(useCaseExecutorProvider, errorLogger),
    NodeActionHandler {

    // These placeholder values stay until the first results arrive; the guest fields are not
    // passed here, so they keep NodeListState's own defaults.
    override fun createInitialState() = NodeListState(
        wifiMode = WifiModeUi.Text(""),
        wpaMode = WpaMode.Unknown,
        podPurchase = PodPurchaseType.Default,
    )

    // Starts three loads; fetchWpaSecurityMode and observeWpaSecurityMode both observe
    // getWpaSecurityModeUseCase, so each reported mode updates both the header and the guest
    // settings.
    internal fun refresh() {
        fetchLimitedAccessMoreInfoUrl()
        fetchWpaSecurityMode()
        observeWpaSecurityMode()
    }

    internal fun fetchWpaSecurityMode() {
        // For each reported mode, Wpa2Wpa3 first waits for the guest security flag and passes it
        // to fetchWiFiDashboardData. Any other mode goes straight there with the flag defaulting
        // to false, so applyWiFiModeData can show a device count only under Wpa2Wpa3. Nodes and
        // the purchase type are started again on every emission.
        executor().observe(
            useCase = getWpaSecurityModeUseCase,
            onSuccess = { wpaMode ->
                if (wpaMode is WpaModeDomainModel.Wpa2Wpa3) {
                    fetchGuestSecurityEnabled(wpaMode, ::fetchWiFiDashboardData)
                } else {
                    fetchWiFiDashboardData(wpaMode)
                }
                // Both branches list the pods and the purchase offer.
                fetchNodes()
                fetchPodPurchaseType()
            },
        )
    }

    private fun fetchWiFiDashboardData(
        type: WpaModeDomainModel,
        isGuestSecurityEnabled: Boolean = false,
    ) {
        // Runs once with the mode as its request; the guest flag is not sent and only decides how
        // a Count result is shown.
        executor().execute(
            useCase = getWiFiDataUseCase,
            request = type,
            onSuccess = { wiFiModeData ->
                applyWiFiModeData(wiFiModeData, isGuestSecurityEnabled)
            },
        )
    }

    internal fun observeWpaSecurityMode() {
        // Unlike fetchWpaSecurityMode, this path reports failures through onExecuteUseCaseFailure
        // and feeds the guest network fields rather than the header.
        executor().observe(
            useCase = getWpaSecurityModeUseCase,
            onSuccess = { wpaMode ->
                fetchGuestSecurityEnabled(wpaMode, ::onGuestDevicesStatusFetched)
            },
            onFailure = ::onExecuteUseCaseFailure,
        )
    }

    // Reloads only the pod list and leaves the Wi-Fi and guest state untouched.
    internal fun refreshNodes() {
        fetchNodes()
    }

    private fun fetchNodes() {
        // Each result replaces the whole node list with the mapped UI models, so an empty list
        // clears it.
        executor().observe(
            useCase = getNodesDetailsUseCase,
            onSuccess = { nodes -> setNodes(nodes) },
        )
    }

    internal fun deletePassword(password: PasswordUiModel) {
        // accessZoneId is force-unwrapped, so a password without an access zone throws before the
        // use case runs. On success the message is shown and fetchWpaSecurityMode reloads the
        // header, nodes and purchase type.
        executor().execute(
            useCase = deletePasswordUseCase,
            request = DeletePasswordUseCase.Request(
                accessZoneId = password.accessZoneId!!,
                passwordId = password.id,
            ),
            onSuccess = {
                showMessage(resources.getString(R.string.password_deleted))
                fetchWpaSecurityMode()
            },
        )
    }

    internal fun disablePassword(password: PasswordUiModel) {
        // Sends the password as mapped by toUpdateRequest; a success reloads through
        // fetchWpaSecurityMode, just as deletePassword does.
        executor().execute(
            useCase = updatePasswordUseCase,
            request = password.toUpdateRequest(),
            onSuccess = {
                showMessage(resources.getString(R.string.password_disabled))
                fetchWpaSecurityMode()
            },
        )
    }

    internal fun reEnablePassword(password: PasswordUiModel) {
        // Uses the same use case and request mapping as disablePassword; only the confirmation
        // string differs.
        executor().execute(
            useCase = updatePasswordUseCase,
            request = password.toUpdateRequest(),
            onSuccess = {
                showMessage(resources.getString(R.string.password_enabled))
                fetchWpaSecurityMode()
            },
        )
    }

    // NodeActionHandler callback, forwarded unchanged to the base navigation.
    override fun onNavigate(destination: PresentationDestination) {
        navigate(destination)
    }

    private fun applyWiFiModeData(result: GetWiFiDataUseCase.Result, isGuestSecurityEnabled: Boolean) {
        // Picks the header variant: Message becomes Ssid, Access becomes Password, Count becomes
        // Wpa3 only when guest security is on, and every other result falls back to Text built
        // from the result's text.
        when (result) {
            is GetWiFiDataUseCase.Result.Message -> {
                setState(state().copy(wifiMode = WifiModeUi.Ssid(result.text)))
            }

            is GetWiFiDataUseCase.Result.Access -> {
                // The zone shows the inverse of the toggle's enabled flag, so a Toggle whose
                // enabled is true yields Zone.Visible(false); Unavailable hides the zone.
                setState(
                    state().copy(
                        wifiMode = WifiModeUi.Password(
                            value = result.details,
                            zone = when (val access = result.access) {
                                is NetworkAccessState.Toggle -> Zone.Visible(!access.enabled)
                                is NetworkAccessState.Unavailable -> Zone.Hidden
                            },
                        ),
                    ),
                )
            }

            is GetWiFiDataUseCase.Result.Count -> {
                // The devices count header is only shown while guest device security is enabled
                if (isGuestSecurityEnabled) {
                    // The same details feed both the shown value and the mapper that derives the
                    // online device count.
                    setState(
                        state().copy(
                            wifiMode = WifiModeUi.Wpa3(
                                value = result.details,
                                deviceCount = onlineDevicesCountDomainToPresentationMapper.map(result.details),
                            ),
                        ),
                    )
                } else {
                    // With guest security off, a Count result falls back to plain text, the same
                    // as the else branch.
                    setState(state().copy(wifiMode = WifiModeUi.Text(name = result.text)))
                }
            }

            else -> {
                setState(state().copy(wifiMode = WifiModeUi.Text(name = result.text)))
            }
        }
    }

    private fun setLimitedAccessMoreInfoUrl(moreInfoUrl: String) {
        // Patches only the URL and leaves the rest of the state as updateState hands it over.
        updateState { lastState ->
            lastState.copy(limitedAccessMoreInfoUrl = moreInfoUrl)
        }
    }

    private fun setNodes(nodes: List<NodeDomainModel>) {
        updateState { lastState ->
            lastState.copy(nodes = nodes.map { nodeDetailsDomainToUiMapper.map(it) })
        }
    }

    // Replaces the Default purchase type from createInitialState with the mapped domain value on
    // each result.
    private fun applyPodPurchaseTypeState(result: PodPurchaseTypeDomainModel) {
        updateState { lastState ->
            lastState.copy(
                podPurchase = podPurchaseTypeDomainToPresentationMapper.map(result),
            )
        }
    }

    private fun fetchLanrotorNetworkDetails(
        result: WpaModeDomainModel,
        isGuestSecurityEnabled: Boolean,
    ) {
        // Runs only for Wpa2Wpa3 with guest security on. Each lanrotor result starts a new device
        // count before the state changes, and failures show an error.
        executor().observe(
            useCase = getLanrotorNetworkDetailsUseCase,
            onSuccess = { guestNetworkAccess ->
                fetchDevicesCountAndUpdate(
                    result,
                    isGuestSecurityEnabled,
                    guestNetworkAccess,
                )
            },
            onFailure = ::onExecuteUseCaseFailure,
        )
    }

    private fun fetchDevicesCountAndUpdate(
        result: WpaModeDomainModel,
        isGuestSecurityEnabled: Boolean,
        guestNetworkAccess: NetworkDetailsDomainModel,
    ) {
        // Counts devices on the Secondary network access. On success, the guest network's limited
        // flag, name and password are written together with the count, so none of them appear
        // before the count arrives.
        executor().execute(
            useCase = getNetworkAccessibleDevicesCountUseCase,
            request = DevicesCountRequestDomainModel(
                NetworkAccessIdDomainModel.Secondary,
                true,
            ),
            onSuccess = { count ->
                updateWiFiSettingsState(
                    result,
                    isGuestSecurityEnabled,
                    guestNetworkAccess.isNetworkAccessLimited,
                    guestNetworkAccess.name,
                    guestNetworkAccess.password,
                    count,
                )
            },
        )
    }

    private fun fetchGuestSecurityEnabled(
        result: WpaModeDomainModel,
        onSuccess: (WpaModeDomainModel, Boolean) -> Unit,
    ) {
        // Pairs the mode it was given with each guest security flag the use case reports and hands
        // both to onSuccess. This lets fetchWpaSecurityMode and observeWpaSecurityMode reuse it
        // with different follow-up steps.
        executor().observe(
            useCase = getIsWifiSecurityGuestDevicesEnabledUseCase,
            onSuccess = { isGuestSecurityEnabled ->
                onSuccess(result, isGuestSecurityEnabled)
            },
            onFailure = ::onExecuteUseCaseFailure,
        )
    }

    // Shared failure path: the domain exception is mapped to a presentation error before
    // showError.
    private fun onExecuteUseCaseFailure(e: DomainException) {
        showError(generalDomainToPresentationExceptionMapper.map(e))
    }

    private fun onGuestDevicesStatusFetched(result: WpaModeDomainModel, isGuestSecurityEnabled: Boolean) {
        // Lanrotor details and the device count are loaded only when both conditions hold.
        // Otherwise the defaults clear the limited flag, SSID, password and count.
        if (result == WpaModeDomainModel.Wpa2Wpa3 && isGuestSecurityEnabled) {
            fetchLanrotorNetworkDetails(result, isGuestSecurityEnabled)
        } else {
            updateWiFiSettingsState(result, isGuestSecurityEnabled)
        }
    }

    private fun updateWiFiSettingsState(
        result: WpaModeDomainModel,
        isGuestNetworkSecurityEnabled: Boolean,
        networkAccessLimited: Boolean = false,
        guestNetworkSsid: String = "",
        guestNetworkPassword: String = "",
        devicesCount: Int = 0,
    ) {
        // Each call overwrites all six guest fields in a single copy, so no partly updated set is
        // ever written; wpaModeSettings carries the guest security flag.
        setState(
            state().copy(
                wpaMode = wpaModeDomainToPresentationMapper.map(result),
                wpaModeSettings = isGuestNetworkSecurityEnabled,
                isLimitedNetworkAccessEnabled = networkAccessLimited,
                guestSsid = guestNetworkSsid,
                guestPassword = guestNetworkPassword,
                guestDeviceCount = devicesCount,
            ),
        )
    }

    internal fun updateGuestNetwork(
        guestNetworkSsid: String,
        guestNetworkEncryptionKey: String,
    ) {
        // Only navigates: the SSID and key are passed on unchanged, and nothing is saved here.
        navigate(UpdateGuestNetwork(ssid = guestNetworkSsid, password = guestNetworkEncryptionKey))
    }

    internal fun setGuestNetworkPurgatory(enable: Boolean) {
        // Updates purgatory on the Secondary network access. The state flag flips only after
        // success, so a failed call leaves the toggle as it was and shows an error.
        executor().execute(
            useCase = updateWiFiNetworkPurgatoryUseCase,
            request = UpdateWiFiNetworkPurgatoryRequestDomainModel(
                NetworkAccessIdDomainModel.Secondary,
                enable,
            ),
            onSuccess = {
                setState(state().copy(isLimitedNetworkAccessEnabled = enable))
            },
            onFailure = ::onExecuteUseCaseFailure,
        )
    }

    private fun fetchPodPurchaseType() {
        // Started from fetchWpaSecurityMode, so it restarts with each reported mode.
        executor().observe(
            useCase = getPodPurchaseTypeUseCase,
            onSuccess = { model -> applyPodPurchaseTypeState(model) },
        )
    }

    private fun fetchLimitedAccessMoreInfoUrl() {
        // The arguments are positional: the second is the success callback and the third is the
        // failure handler.
        executor().observe(getLimitedAccessMoreInfoLinkUseCase, { limitedAccessMoreInfoUrl ->
            setLimitedAccessMoreInfoUrl(limitedAccessMoreInfoUrl)
        }, ::onExecuteUseCaseFailure)
    }

    /** The home network's name and password, in the network editor. */
    internal fun showSsidEditor() {
        navigate(EditHomeNetwork)
    }

    internal fun navigateToNodeDetails() {
        // Takes the node id from selectedNodeId in the current state rather than from a parameter.
        navigate(NavigateToNodeDetails(state().selectedNodeId))
    }

    internal fun checkBasicModeAndNavigate(nodeId: String, navigateToManageDevices: Boolean = false) {
        // When the use case reports true, the BasicModeDisabled dialog is shown. When it reports
        // false, it navigates to ShowBasicMode with nodeId and the navigateToManageDevices flag,
        // which is false by default.
        executor().observe(
            useCase = getIsBasicModeUseCase,
            onSuccess = { isBasicMode ->
                if (isBasicMode) {
                    showDialog(BasicModeDisabled)
                } else {
                    navigate(ShowBasicMode(nodeId, navigateToManageDevices))
                }
            }
        )
    }

    internal fun handleModelAction(model: NodeAction) {
        // Passes this view model as the NodeActionHandler, so the action can call back onNavigate
        // or onShowDialog.
        model.accept(this)
    }

    override fun onShowDialog(dialogCommand: DialogCommand) {
        // The other NodeActionHandler callback, forwarded to the base showDialog.
        showDialog(dialogCommand)
    }
}
