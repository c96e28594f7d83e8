/*
 * Drives a guest Wi-Fi screen that lists the passwords of the networks on the Wi-Fi dashboard,
 * lets the user pick one and applies a WPA2/WPA3 setup. observeWiFiPassword subscribes to the
 * dashboard, and each emission rewrites the network name, the password list and the selection in
 * the shared state. setupWithCurrentState chains two use cases. The secondary network setup runs
 * first with the typed SSID and password. Only when it succeeds is the WPA mode saved with the
 * dashboard network name and the selected password, and that success then navigates to
 * CloseDestination. A failure in either step goes to notifyError.
 */
package com.galdenix.residential.presentation.wifinetwork.wpa3password.guestwifipassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.galdenix.residential.domain.wifi.model.WiFiDashboardDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.SetupWifiRequestDomainModel
import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel
import guestpassword.GetWiFiPasswordUseCase
import usecaseexecutor.UseCaseExecutor
import wpamode.SaveWpaModeUseCase
import wpamode.SetupSecondaryLanrotorNetworkUseCase
import errorlogging.ErrorLogger
import guestpassword.CloseDestination
import guestpassword.GuestWiFiPasswordState
import guestpassword.SsidUpdatedCommand
import guestpassword.Wpa3LimitedMoreInfoDestination
import guestpasswordmapper.Wpa3PasswordDomainToPresentationMapper
import passwordmodel.WifiPasswordItem
import command.DialogCommand
import exceptionmapper.GeneralDomainToPresentationExceptionMapper
import wifidomain.PasswordDomainModel
import wpa3moreinfo.GetWpa3LimitedMoreInfoUseCase
import kotlinx.coroutines.CoroutineScope

class Wpa3GuestWiFiMultiplePasswordViewModel(
    private val saveWpaModeUseCase: SaveWpaModeUseCase,
    private val getWpa3LimitedMoreInfoUseCase: GetWpa3LimitedMoreInfoUseCase,
    private val setupSecondaryLanrotorNetworkUseCase: SetupSecondaryLanrotorNetworkUseCase,
    private val getWiFiPasswordUseCase: GetWiFiPasswordUseCase,
    private val wpa3PasswordDomainToPresentationMapper: Wpa3PasswordDomainToPresentationMapper,
    useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper,
) : BaseViewModel<GuestWiFiPasswordState, DialogCommand>(
    useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper
) {

    /**
     * Starts false, so the SSID counts as invalid until updateSsidValidity is called.
     */
    private val _isSsidValid = MutableLiveData(false)
    val isSsidValid = _isSsidValid as LiveData<Boolean>

    override fun initialState() = GuestWiFiPasswordState()

    override fun observeWiFiPassword() {
        useCaseExecutor().observe(
            getWiFiPasswordUseCase, ::updateWifiPasswordData, ::notifyError
        )
    }

    fun sendCloseEvent() {
        navigate(CloseDestination)
    }

    fun onRetry() {
        refresh()
    }

    fun updateGuestWiFiSsid(guestWiFiSSID: String) {
        updateState { it.copy(guestWiFiSsid = guestWiFiSSID) }
        // This changes only the state; isSsidValid is updated separately through
        // updateSsidValidity.
        postEvent(SsidUpdatedCommand)
    }

    fun openWpa3LimitedMoreInfo() {
        fetchWpa3LimitedMoreInfo {
            // The string produced by getWpa3LimitedMoreInfoUseCase is passed into the destination.
            navigate(Wpa3LimitedMoreInfoDestination(it))
        }
    }

    fun setupWithCurrentState() {
        setupSecondaryLanrotorNetwork(
            ssid = state.guestWiFiSsid,
            password = state.password,
        )
    }

    fun selectPassword(selectedPassword: String) {
        // Items are matched by password string, so duplicate passwords are all marked. If nothing
        // matches, no item is marked, but selectedPassword is still set by the next line.
        updateWifiPasswordList(markSelectedPassword(state.wifiPasswordList, selectedPassword))
        updateSelectedPassword(selectedPassword)
    }

    fun updatePassword(password: String) {
        updateState { it.copy(password = password) }
    }

    fun updateSsidValidity(guestWiFiSSID: String) {
        // isNotBlank treats empty or whitespace-only input, such as two spaces, as invalid.
        _isSsidValid.value = guestWiFiSSID.isNotBlank()
    }

    private fun markFirstItem(items: Collection<WifiPasswordItem>): List<WifiPasswordItem> {
        // Example: items A, B and C become A selected, with B and C not selected; an empty
        // collection yields an empty list.
        return items.mapIndexed { index, item -> item.copy(isSelected = index == 0) }
    }

    private fun updateSelectedPassword(selectedPassword: String) {
        updateState { it.copy(selectedPassword = selectedPassword) }
    }

    private fun fetchWpa3LimitedMoreInfo(onUrl: (String) -> Unit) {
        useCaseExecutor().executeWithoutParameter(getWpa3LimitedMoreInfoUseCase, onUrl)
    }

    private fun saveWpaMode(guestWiFiSsid: String, password: String) {
        // The mode is fixed to Wpa2Wpa3, and only a successful save triggers the close navigation.
        useCaseExecutor().execute(
            saveWpaModeUseCase,
            SetupWifiRequestDomainModel(guestWiFiSsid, password, WpaModeDomainModel.Wpa2Wpa3),
            { sendCloseEvent() },
            ::notifyError
        )
    }

    private fun setupSecondaryLanrotorNetwork(ssid: String, password: String) {
        // The success callback chains into saveCurrentWpaMode, so the WPA mode is saved only after
        // this setup succeeds.
        useCaseExecutor().execute(
            setupSecondaryLanrotorNetworkUseCase,
            SetupWifiRequestDomainModel(ssid, password, WpaModeDomainModel.Wpa2Wpa3),
            { saveCurrentWpaMode() },
            ::notifyError
        )
    }

    private fun updateWifiNetworkName(name: String) {
        updateState { it.copy(wifiNetworkName = name) }
    }

    private fun markSelectedPassword(wifiPasswordList: Collection<WifiPasswordItem>, password: String): List<WifiPasswordItem> {
        return wifiPasswordList.map { it.copy(isSelected = it.password == password) }
    }

    private fun updateWifiPasswordList(wifiPasswordList: Collection<WifiPasswordItem>) {
        updateState { it.copy(wifiPasswordList = wifiPasswordList) }
    }

    // Passwords of all networks in the dashboard
    private fun filterWifiDevices(wiFiDashboard: WiFiDashboardDomainModel): List<PasswordDomainModel> =
        (wiFiDashboard.primaryNetwork.passwords.orEmpty() + wiFiDashboard.secondaryNetwork.passwords.orEmpty() + wiFiDashboard.otherNetworks.flatMap { it.passwords.orEmpty() })

    /**
     * A selected password that is still listed stays selected; otherwise the first item becomes
     * the new one. Example: with passwords A, B and C and B selected, B stays selected.
     */
    private fun updateWifiPasswordData(points: WiFiDashboardDomainModel) {
        updateWifiNetworkName(points.networkName)
        val password = filterWifiDevices(points).map { wpa3PasswordDomainToPresentationMapper.toPresentation(it) }
        // The match is by password string, so a selection survives reordering. Because the list is
        // concatenated as primary, secondary, then other networks, the primary network's first
        // password becomes the fallback when it has any.
        val kept = password.firstOrNull { it.password == state.selectedPassword }
        updateWifiPasswordList(kept?.let { markSelectedPassword(password, it.password) } ?: markFirstItem(password))
        // When the list is empty, the current selection is kept.
        (kept ?: password.firstOrNull())?.let { updateSelectedPassword(it.password) }
    }

    private fun saveCurrentWpaMode() {
        // This reads the dashboard network name and the selected list password, not the typed
        // guest SSID and password used by the setup step.
        saveWpaMode(state.wifiNetworkName, state.selectedPassword)
    }
}
